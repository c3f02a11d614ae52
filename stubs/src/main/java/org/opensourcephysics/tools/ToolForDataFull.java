// Stand-in for Open Source Physics: the full data tool, not rebuilt (plain).
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
