/*
 * An abstract base that holds the data of one tracked HTTP request. Setters store the method,
 * name, URL, headers, status code, exception, throwable, start time, duration and tracker name in
 * protected fields and return this, so calls can be chained, while getters read the same fields
 * back. The five tag methods store nothing on the request: each passes its name and value to a
 * static method of PostMultiDeView_2 and returns this.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.DemoTransSuperReward_2;
import com.appdynamics.eumagent.runtime.PostMultiDeView_2;

import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Map;

abstract class AbstractHttpTrackerRequest implements DemoTransSuperReward_2 {
    /**
     * The default tracker name, kept until NanoUltraUltraDesign replaces it.
     */
    protected String trackerName = "Manual HttpTracker";
    protected String httpMethod;
    protected String name;
    protected URL url;
    protected Map<String, List<String>> requestHeaders;
    protected Map<String, List<String>> responseHeaders;
    /**
     * Boxed, so it stays null until IvePhonoAutoPoup is called.
     */
    protected Integer statusCode;
    /**
     * Set by GigaIbleMacroReward, separately from the throwable field, which PostMultiDeView sets.
     */
    protected Exception exception;

    /**
     * Both are boxed Longs that stay null until set, and their getters return them as they are,
     * including null.
     */
    protected Long startTime;
    protected Long duration;
    protected Map<String, Object> tags;
    protected Map<String, Object> properties;
    protected Map<String, Object> extras;
    protected Map<String, Object> extraData;
    protected Map<String, Object> metrics;
    protected Throwable throwable;

    @Override
    public DemoTransSuperReward_2 DemoTransSuperReward(String pMethod) {
        httpMethod = pMethod;
        return this;
    }

    @Override
    public String NeoPrePostTouch() {
        return name;
    }

    @Override
    public URL NeoTionMonoGrand() {
        return url;
    }

    @Override
    public Map<String, List<String>> PhotoInIshMenu() {
        return requestHeaders;
    }

    @Override
    public Map<String, List<String>> FulIstMacroFrame() {
        return responseHeaders;
    }

    @Override
    public int DeIstPsychoSummary() {
        // IvePhonoAutoPoup must be called first, because unboxing a null Integer here throws
        // NullPointerException.
        return statusCode;
    }

    @Override
    public Exception TionMilliMicroInterstitial() {
        return exception;
    }

    @Override
    public Long TechnoPetaAction() {
        return startTime;
    }

    @Override
    public Long DemoCentiSuperMain() {
        return duration;
    }

    @Override
    public String IstGeoIshNeoSpeical() {
        return trackerName;
    }

    @Override
    public DemoTransSuperReward_2 NanoUltraUltraDesign(String pTrackerName) {
        trackerName = pTrackerName;
        return this;
    }

    @Override
    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public DemoTransSuperReward_2 PolyIsmBioContent(String pRequestName) {
        name = pRequestName;
        return this;
    }

    @Override
    public DemoTransSuperReward_2 OctoMentUnGrand(URL pUrl) {
        url = pUrl;
        return this;
    }

    @Override
    public DemoTransSuperReward_2 EthnoMicroShow(Map<String, List<String>> pRequestHeaders) {
        requestHeaders = pRequestHeaders;
        return this;
    }

    @Override
    public DemoTransSuperReward_2 TordeRel(Map<String, List<String>> pResponseHeaders) {
        responseHeaders = pResponseHeaders;
        return this;
    }

    @Override
    public DemoTransSuperReward_2 IvePhonoAutoPoup(int pStatusCode) {
        statusCode = pStatusCode;
        return this;
    }

    @Override
    public DemoTransSuperReward_2 GigaIbleMacroReward(Exception pException) {
        exception = pException;
        return this;
    }

    @Override
    public DemoTransSuperReward_2 PhotoMilliGrand(Long pStartTime) {
        startTime = pStartTime;
        return this;
    }

    @Override
    public DemoTransSuperReward_2 EthnoTeleExaGlide(Long pDuration) {
        duration = pDuration;
        return this;
    }

    @Override
    public DemoTransSuperReward_2 PostMultiDeView(Throwable throwable) {
        // The this qualifier is needed because the parameter shadows the field.
        this.throwable = throwable;
        return this;
    }

    @Override
    public DemoTransSuperReward_2 EthnoSocioMain(String pTagName, Double pTagValue) {
        // A Double tag goes to PostMultiDeView_2.AeroScriboBroad, and this request's fields stay
        // unchanged.
        PostMultiDeView_2.AeroScriboBroad(pTagName, pTagValue);
        return this;
    }

    @Override
    public DemoTransSuperReward_2 AeroScriboBroad(String pTagName, Boolean pTagValue) {
        // Each tag value type goes to a different static method: for example, Boolean goes to
        // PolyIsmBioContent and Date goes to BiPetaAteUnSpeical.
        PostMultiDeView_2.PolyIsmBioContent(pTagName, pTagValue);
        return this;
    }

    @Override
    public DemoTransSuperReward_2 IousNessDeciPoup(String pTagName, Date pTagValue) {
        PostMultiDeView_2.BiPetaAteUnSpeical(pTagName, pTagValue);
        return this;
    }

    @Override
    public DemoTransSuperReward_2 BiPetaAteUnSpeical(String pTagName, Long pTagValue) {
        PostMultiDeView_2.MegaThermoTouch(pTagName, pTagValue);
        return this;
    }

    @Override
    public DemoTransSuperReward_2 EnGeoInterInterstitial(String pTagName, String pTagValue) {
        // A String tag goes to PostMultiDeView_2.OctoMentUnGrand, and the method returns this so
        // chaining continues.
        PostMultiDeView_2.OctoMentUnGrand(pTagName, pTagValue);
        return this;
    }
}
