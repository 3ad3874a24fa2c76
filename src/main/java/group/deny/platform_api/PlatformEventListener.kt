/*
 * Declares a listener interface whose methods all have empty default bodies, so a caller can
 * invoke any of them on any implementation and only the overridden ones react.
 */
package group.deny.platform_api

import android.os.Bundle

/**
 * Of the 105 numbered methods and share, an implementer overrides only those it handles; the rest
 * return Unit and do nothing.
 */
interface PlatformEventListener {

    /**
     * Several events share a signature, such as onEvent1, onEvent52, onEvent85 and onEvent95,
     * which each take one Boolean, so calling the wrong one still compiles and only the method
     * name selects the event.
     */
    fun onEvent1(b: Boolean) {}
    fun onEvent2() {}
    fun onEvent3() {}
    fun onEvent4() {}
    fun onEvent5() {}
    fun onEvent6(gamerId: String) {}
    fun onEvent7() {}
    fun onEvent8(i: Int) {}
    fun onEvent9() {}
    fun onEvent10(method: String) {}
    fun onEvent11(item: String) {}
    fun onEvent12() {}
    fun onEvent13() {}
    fun onEvent14(i: Int) {}
    fun onEvent15(a: Int) {}
    fun onEvent16() {}
    fun onEvent17() {}
    fun onEvent18() {}
    fun onEvent19() {}
    fun onEvent20() {}
    fun onEvent21() {}
    fun onEvent22() {}
    fun onEvent23() {}
    fun onEvent24(r: Int) {}
    fun onEvent25(time: Long, source: String) {}
    fun onEvent26() {}
    fun onEvent27(pushEnabled: Boolean) {}
    fun onEvent28(publicKey: String) {}
    fun onEvent29() {}
    fun onEvent30() {}
    fun onEvent31() {}
    fun onEvent32(adPlatform: String) {}
    fun onEvent33() {}
    fun onEvent34(from: String) {}
    fun onEvent35() {}
    fun onEvent36() {}
    fun onEvent37(adPlatform: String) {}
    fun onEvent38() {}
    fun onEvent39() {}
    fun onEvent40(url: String) {}
    fun onEvent41(from: String) {}
    fun onEvent42() {}
    fun onEvent43() {}
    fun onEvent44(eventName: String, retryTime: Int) {}
    /**
     * The bundle here is nullable, so an override must handle null.
     */
    fun onEvent45(eventName: String, bundle: Bundle?) {}
    fun onEvent46(packageName: String) {}
    fun onEvent47() {}
    fun onEvent48(site: String) {}
    fun onEvent49() {}
    fun onEvent50() {}
    fun onEvent51() {}
    fun onEvent52(b: Boolean) {}
    fun onEvent53() {}
    fun onEvent54() {}
    fun onEvent55() {}
    fun onEvent56() {}
    fun onEvent57() {}
    fun onEvent58() {}
    fun onEvent59() {}
    fun onEvent60() {}
    fun onEvent61(i: Int) {}
    fun onEvent62(tabName: String) {}
    fun onEvent63() {}
    fun onEvent64() {}
    fun onEvent65() {}
    fun onEvent66() {}
    fun onEvent67(location: String) {}
    fun onEvent68() {}
    fun onEvent69(params: String) {}
    fun onEvent70() {}
    fun onEvent71(i: Int) {}
    fun onEvent72() {}
    fun onEvent73() {}
    fun onEvent74() {}
    fun onEvent75(i: Int) {}
    fun onEvent76(id: String, activityId: String) {}
    fun onEvent77() {}
    fun onEvent78() {}
    fun onEvent79() {}
    fun onEvent80(redisSource: String) {}
    fun onEvent81() {}
    /**
     * Unlike onEvent45, this Bundle is non-null, so callers must always supply one.
     */
    fun onEvent82(country: String, bundle: Bundle) {}
    fun onEvent83() {}
    fun onEvent84() {}
    fun onEvent85(b: Boolean) {}
    fun onEvent86() {}
    fun onEvent87(country: String) {}
    fun onEvent88() {}
    fun onEvent89(productId: String) {}
    fun onEvent90() {}
    fun onEvent91(taskId: String) {}
    fun onEvent92(key: String) {}
    fun onEvent93() {}
    fun onEvent94() {}
    fun onEvent95(b: Boolean) {}
    fun onEvent96() {}
    fun onEvent97(country: String) {}
    fun onEvent98() {}
    fun onEvent99(i: Int) {}
    fun onEvent100(i: Int) {}
    fun onEvent101() {}
    fun onEvent102() {}
    fun onEvent103() {}
    fun onEvent104() {}
    fun onEvent105() {}

    /**
     * channel has a default, so share() can be called with no argument; Kotlin overrides inherit
     * that default and cannot declare their own.
     */
    fun share(channel: String = "") {}
}
