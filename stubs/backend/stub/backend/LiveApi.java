// Backend replacement: the live classes' calls of the stand-in for the app's server.
package stub.backend;

/**
 * 直播：直播预告（liveTrailers）与直播回放（playbacks）的记录。
 */
class LiveApi {

    static void register(BackendServer b) {
        b.store().seed("live");
    }
}
