/*
 * Reads and writes the default source and destination addresses on the profile of the cached user.
 * The cache service is found lazily through a Hilt entry point on the application instance, so the
 * first call needs that instance to exist. Each address is copied by writing it to JSON with Gson
 * and parsing it back, so the caller and the cached profile hold separate objects. The setters
 * change the profile in place and then give the whole user back to the cache service to save.
 */
package com.velmebex.express.address;

import com.velmebex.express.user.api.UserCacheService;
import com.velmebex.express.user.api.common.AddressData;
import com.velmebex.express.user.api.common.Profile;
import com.velmebex.express.user.api.common.UserData;
import com.google.gson.Gson;
import com.velmebex.core.app.ExpressApplication;
import com.velmebex.express.UserCacheEntryPoint;
import dagger.hilt.EntryPoints;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AddressCacheUtils {
    /**
     * The entry point lookup runs on the first getValue() call, and its result is reused by every
     * later call; callers cast the value to UserCacheService.
     */
    public static final Lazy userCacheService = LazyKt.lazy(() -> EntryPoints.get(ExpressApplication.Companion.getInstance(), UserCacheEntryPoint.class).userCacheService());

    public static AddressData getSrcDefaultAddress() {
        Gson jsonParser = new Gson();
        Gson json = new Gson();
        UserData userData = ((UserCacheService) userCacheService.getValue()).commonUser();
        Profile profile = null;
        if (userData != null) {
            profile = userData.getProfile();
        }
        // With no cached user or no profile, toJson(null) gives the text "null", which is still
        // parsed, and gives null.
        String jsonData = json.toJson(profile != null ? profile.getSrc_default_address() : null);
        return (AddressData) jsonParser.fromJson(jsonData, AddressData.class);
    }

    public static void setSrcDefaultAddress(AddressData addressData) {
        UserData user = ((UserCacheService) userCacheService.getValue()).commonUser();
        if (user != null) {
            Profile profile = user.getProfile();
            if (profile != null) {
                // The JSON round trip keeps later edits to the caller's addressData out of the
                // cached profile; a null addressData becomes the text "null" and sets a null
                // address.
                profile.setSrc_default_address((AddressData) new Gson().fromJson(new Gson().toJson(addressData), AddressData.class));
            }
            ((UserCacheService) userCacheService.getValue()).saveUser(user);
        }
    }

    /**
     * Same steps as setSrcDefaultAddress, but the copy goes into the destination address.
     */
    public static void setDstDefaultAddress(AddressData addressData) {
        UserData user = ((UserCacheService) userCacheService.getValue()).commonUser();
        if (user != null) {
            Profile profile = user.getProfile();
            if (profile != null) {
                profile.setDst_default_address((AddressData) new Gson().fromJson(new Gson().toJson(addressData), AddressData.class));
            }
            ((UserCacheService) userCacheService.getValue()).saveUser(user);
        }
    }
}
