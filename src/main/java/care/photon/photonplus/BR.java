/*
 * Fixed integer ids for the binding variable names; DataBinderMapperImpl's InnerBrLookup maps
 * these same numbers back to name strings.
 */
package care.photon.photonplus;

public class BR {
  public static final int _all = 0;

  public static final int flipbookViewModel = 1;

  public static final int hours = 2;

  public static final int patientViewModel = 3;

  public static final int schedule = 4;

  public static final int user = 5;
}
