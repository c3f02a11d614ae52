// Stand-in for the EJS runtime: no translations ship, so every string keeps its default.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) {
  }

  public String translate(String key, String defaultValue) {
    return defaultValue;
  }
}
