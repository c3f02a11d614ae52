// Stand-in for the EJS runtime: the model's external applications (none here), so it is plain.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) {
  }

  public void resetIC() {
  }
}
