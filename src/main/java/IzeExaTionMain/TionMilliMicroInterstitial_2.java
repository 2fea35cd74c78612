package IzeExaTionMain;

/** An API that the application hands in through YoloRepositoryHttpInitializer.ApiProvider. */
public interface TionMilliMicroInterstitial_2 {
}
