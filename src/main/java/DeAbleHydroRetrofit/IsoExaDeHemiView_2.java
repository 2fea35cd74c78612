package DeAbleHydroRetrofit;

/**
 * Callback of the cache storage's async calls: receives the result once.
 */
public interface IsoExaDeHemiView_2<T> {

    void IsoExaDeHemiView(T value);
}
