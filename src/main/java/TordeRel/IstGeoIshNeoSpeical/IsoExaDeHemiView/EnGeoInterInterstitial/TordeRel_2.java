package TordeRel.IstGeoIshNeoSpeical.IsoExaDeHemiView.EnGeoInterInterstitial;

import androidx.annotation.RecentlyNonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Error reported by consent form operations. */
public class TordeRel_2 {


  /**
   * Source-retained codes 1 to 4; the constructor does not check the code against them, so any int
   * is stored.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface IsoExaDeHemiView {
    int ChronoInterDesign = 4;
    int IcZooPhonoLayout = 2;
    int InSuperNessMove = 3;
    int ProtoEcoEsquePage = 1;
  }

  private final int code;
  private final String message;

  /** Create a new form error from the given values. */
  public TordeRel_2(int code, @RecentlyNonNull String message) {
    this.code = code;
    // The message is stored as given; it is annotated non-null but never checked.
    this.message = message;
  }

  /** Get the error code. */
  public int IsoExaDeHemiView() {
    return code;
  }

  /** Get the error message. */
  @RecentlyNonNull
  public String TionMilliMicroInterstitial() {
    return message;
  }
}
