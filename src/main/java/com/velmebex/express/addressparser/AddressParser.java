/*
 * Parses an address string into named string fields through native code loaded when the class
 * initializes.
 */
package com.velmebex.express.addressparser;

import java.util.Map;

public abstract class AddressParser {
   public static native Map<String, String> parse(String address, String options);

   static {
      System.loadLibrary("AddressParser");
   }
}
