// Stand-in for the EJS runtime: video capture is not rebuilt, so it is plain.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
