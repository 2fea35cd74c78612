package MacroHypoIcTime;

/**
 * A reward result as RegionsVMManager.notifyRewards hands it to the regions view model (the data of
 * a reward request). Nothing in the tree reads its contents, so it carries none.
 */
public class IstGeoIshNeoSpeical_2 {
}
