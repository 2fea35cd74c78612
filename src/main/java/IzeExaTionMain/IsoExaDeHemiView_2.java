package IzeExaTionMain;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The cache storage's background executor: one thread, so async puts and gets run in call order.
 */
public final class IsoExaDeHemiView_2 {

    private static final IsoExaDeHemiView_2 INSTANCE = new IsoExaDeHemiView_2();

    private final ExecutorService io = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "cache-storage-io");
        t.setDaemon(true);
        return t;
    });

    public static IsoExaDeHemiView_2 IsoExaDeHemiView() {
        return INSTANCE;
    }

    public Executor TionMilliMicroInterstitial() {
        return io;
    }

    /** The APIs the application handed in at start (YoloRepositoryHttpInitializer). */
    private static final List<TionMilliMicroInterstitial_2> apis = new CopyOnWriteArrayList<>();

    public static void TionMilliMicroInterstitial(List<TionMilliMicroInterstitial_2> list) {
        apis.addAll(list);
    }
}
