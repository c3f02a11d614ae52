// Stand-in for the EJS runtime: an external application linked to a model (none here).
package org.colos.ejs.library.external;

public interface ExternalApp {
}
