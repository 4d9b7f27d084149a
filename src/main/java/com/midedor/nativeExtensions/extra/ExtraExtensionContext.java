/*
 * Registers the native functions that ActionScript can call by name on the extension context,
 * mapping each name string to a FREFunction instance. The runtime asks getFunctions for this
 * table. Each call builds a fresh map with new function objects, so no function state carries over
 * from one map to another. Disposal clears ExtraExtension's shared static context, so the next
 * createContext builds a new instance instead of returning this disposed one.
 */
package com.midedor.nativeExtensions.extra;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.midedor.nativeExtensions.extra.function.ActionSheetFunction;
import com.midedor.nativeExtensions.extra.function.AlertViewFunction;
import com.midedor.nativeExtensions.extra.function.BundleVersionFunction;
import com.midedor.nativeExtensions.extra.function.CanOpenURIFunction;
import com.midedor.nativeExtensions.extra.function.CommentFunction;
import com.midedor.nativeExtensions.extra.function.ConsoleTraceAFunction;
import com.midedor.nativeExtensions.extra.function.GarteniaUUIDFunction;
import com.midedor.nativeExtensions.extra.function.CustomUUIDFunction;
import com.midedor.nativeExtensions.extra.function.DeviceIOSVersionFunction;
import com.midedor.nativeExtensions.extra.function.DeviceTypeAFunction;
import com.midedor.nativeExtensions.extra.function.ExitAppFunction;
import com.midedor.nativeExtensions.extra.function.FacebookAuthFunction;
import com.midedor.nativeExtensions.extra.function.FacebookExtendAccessTokenIfNeededFunction;
import com.midedor.nativeExtensions.extra.function.FacebookLogoutFunction;
import com.midedor.nativeExtensions.extra.function.FlashFunction;
import com.midedor.nativeExtensions.extra.function.GetAndroidIdFunction;
import com.midedor.nativeExtensions.extra.function.GetCameraDetailsFunction;
import com.midedor.nativeExtensions.extra.function.GetCustomUUIDFunction;
import com.midedor.nativeExtensions.extra.function.GetDensityScalingFactorFunction;
import com.midedor.nativeExtensions.extra.function.GetDeviceIdFunction;
import com.midedor.nativeExtensions.extra.function.GetDeviceModelFunction;
import com.midedor.nativeExtensions.extra.function.GetDisplayResolutionFunction;
import com.midedor.nativeExtensions.extra.function.GetFacebookAccessTokenInfoFunction;
import com.midedor.nativeExtensions.extra.function.GetNetworkConnectionTypeFunction;
import com.midedor.nativeExtensions.extra.function.HasOffersIdAndKeyFunction;
import com.midedor.nativeExtensions.extra.function.InternetAccessFunction;
import com.midedor.nativeExtensions.extra.function.IsNewUUIDFunction;
import com.midedor.nativeExtensions.extra.function.MacAddressFunction;
import com.midedor.nativeExtensions.extra.function.PreferredLanguageFunction;
import com.midedor.nativeExtensions.extra.function.ReportMdotMFunction;
import com.midedor.nativeExtensions.extra.function.SessionUUIDFunction;
import com.midedor.nativeExtensions.extra.function.ShouldSetupFacebookFunction;
import com.midedor.nativeExtensions.extra.function.TableViewFunction;
import com.midedor.nativeExtensions.extra.function.TrackActionFunction;
import com.midedor.nativeExtensions.extra.function.TrackActionWithArrayFunction;
import com.midedor.nativeExtensions.extra.function.UUIDFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends FREContext. The registered functions use its getActivity, getResourceId and
 * dispatchStatusEventAsync to reach the host activity, look up resources by name and answer
 * asynchronously.
 */
public class ExtraExtensionContext extends FREContext
{

    private static String TAG = "ExtraContext";
    public ExtraExtensionContext()
    {
        Log.d(TAG, "ExtraExtensionContext.ExtraExtensionContext");
    }

    /**
     * Nulling the static field matters because ExtraExtension.createContext only constructs a
     * context when the field is null. If the field stayed set, createContext would keep handing
     * out this disposed instance.
     */
    @Override
    public void dispose()
    {
        Log.d(TAG, "ExtraExtensionContext.dispose");
        ExtraExtension.context = null;
    }

    /**
     * Puts 37 entries, every key distinct, so no put overwrites an earlier one. HashMap lookups on
     * these keys are case-sensitive, so the mixed casing ("UUID", "isNewUUID", "exitApp") must be
     * kept exactly as written.
     */
    @Override
    public Map<String, FREFunction> getFunctions()
    {
        Log.d(TAG, "ExtraExtensionContext.getFunctions");
        // A new HashMap on each call; nothing is cached on the context.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

        // A key names the call on the ActionScript side and need not match its class:
        // "ActionSheetA" maps to ActionSheetFunction.
        functionMap.put("ActionSheetA", new ActionSheetFunction());
        functionMap.put("AlertView", new AlertViewFunction());
        functionMap.put("DeviceTypeA", new DeviceTypeAFunction());
        functionMap.put("DeviceIOSVersion", new DeviceIOSVersionFunction());
        // "UUID", "CustomUUID", "SessionUUID", "GetCustomUUID", "GarteniaUUID" and "isNewUUID" are
        // separate entries backed by separate classes. CustomUUIDFunction and GarteniaUUIDFunction
        // both go through UDIDManager.
        functionMap.put("UUID", new UUIDFunction());
        functionMap.put("CustomUUID", new CustomUUIDFunction());
        functionMap.put("TableView", new TableViewFunction());
        functionMap.put("Comment", new CommentFunction());
        functionMap.put("SessionUUID", new SessionUUIDFunction());
        functionMap.put("GetCustomUUID", new GetCustomUUIDFunction());
        functionMap.put("MacAddress", new MacAddressFunction());
        functionMap.put("BundleVersion", new BundleVersionFunction());
        functionMap.put("PreferredLanguage", new PreferredLanguageFunction());
        functionMap.put("ConsoleTraceA", new ConsoleTraceAFunction());
        // "ConnectionType" and "getNetworkConnectionType" (below) both map to
        // GetNetworkConnectionTypeFunction, each with its own instance.
        functionMap.put("ConnectionType", new GetNetworkConnectionTypeFunction());
        functionMap.put("reportMdotM", new ReportMdotMFunction());
        functionMap.put("CanOpenURI", new CanOpenURIFunction());
        functionMap.put("InternetAccess", new InternetAccessFunction());
        functionMap.put("getNetworkConnectionType", new GetNetworkConnectionTypeFunction());
        functionMap.put("flash", new FlashFunction());
        // "exitApp" only moves the task to the background; see ExitAppFunction.
        functionMap.put("exitApp", new ExitAppFunction());
        functionMap.put("GarteniaUUID", new GarteniaUUIDFunction());
        functionMap.put("HasOffersIdAndKey", new HasOffersIdAndKeyFunction());
        functionMap.put("trackAction", new TrackActionFunction());
        functionMap.put("trackActionWithArray", new TrackActionWithArrayFunction());
        functionMap.put("isNewUUID", new IsNewUUIDFunction());
        functionMap.put("getDensityScalingFactor", new GetDensityScalingFactorFunction());
        functionMap.put("getDeviceModel", new GetDeviceModelFunction());
        functionMap.put("getCameraDetails", new GetCameraDetailsFunction());
        functionMap.put("getDisplayResolution", new GetDisplayResolutionFunction());
        functionMap.put("getAndroidId", new GetAndroidIdFunction());
        functionMap.put("getDeviceId", new GetDeviceIdFunction());
        // These five keys form the account-login group. Their position here carries no meaning,
        // since HashMap keeps no insertion order.
        functionMap.put("facebookAuth", new FacebookAuthFunction());
        functionMap.put("facebookLogout", new FacebookLogoutFunction());
        functionMap.put("facebookExtendAccessTokenIfNeeded", new FacebookExtendAccessTokenIfNeededFunction());
        functionMap.put("getFacebookAccessTokenInfo", new GetFacebookAccessTokenInfoFunction());
        functionMap.put("shouldSetupFacebook", new ShouldSetupFacebookFunction());

        return functionMap;
    }
}
