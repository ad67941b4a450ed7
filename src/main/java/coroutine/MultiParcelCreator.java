/*
 * Rebuilds one of thirty parcelable types from an android.os.Parcel and allocates typed arrays of
 * it, with the int given to the constructor choosing which type every call handles. Most kinds
 * follow one pattern. validateHeader yields the end position of the object's data, and a loop then
 * reads one header int per field whose low 16 bits, taken by the char cast, name the field. Listed
 * ids are read with a typed BigIntHelper reader and the rest go to skipUnknown, then assertEnd
 * runs and the object is built from the collected values, with a preset default standing in for
 * each absent field. Kinds 18, 19, 27, 28 and the fallback hand the parcel to the type's own
 * constructor instead. createFromParcel and newArray switch on the same kind numbers and must stay
 * in step.
 */
package coroutine;

import android.app.PendingIntent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.velmebex.widget.password.PassWordLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.internal.location.zzbh;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.places.PlaceReport;
import com.google.android.gms.location.zzae;
import com.google.android.gms.location.zzaj;
import com.google.android.gms.location.zzal;
import com.google.android.gms.location.zzj;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import parcelio.BigIntHelper;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;

import preconditions.Checks;

/**
 * {@link android.os.Parcelable.Creator} shared by several parcelable types;
 * {@code kind} selects the type that is read or allocated.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * Chooses the type for both createFromParcel and newArray, and is final, so one instance
     * serves a single type for its whole life. Values 0 to 28 pick a listed type, and every other
     * value, negative ones included, falls to the DefaultVerticalAnimator branch in both methods.
     */
    public final int kind;

    /**
     * No range check is made, so an out-of-range kind is not rejected here but maps to the default
     * branch in both switches.
     */
    public MultiParcelCreator(int kind) { this.kind = kind; }

    /**
     * Reads one object of the chosen type from the parcel's current position. For the field-tagged
     * kinds the loop runs until the position reaches the end that validateHeader returned. Each
     * field is a plain assignment inside the loop, so when an id occurs twice the later value
     * wins, and any id that never occurs leaves its default in place.
     */
    @Override
    public final Object createFromParcel(Parcel parcelIn) {
        switch (kind) {
            case 0: {
        // iValidateHeader is the end position of this object's data. Every loop below compares
        // dataPosition against it, so the fields must be consumed strictly in parcel order.
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // Defaults apply to fields missing from the parcel: field 1 starts at 102, field 2 at
        // 3600000, field 3 at 600000, field 5 at Long.MAX_VALUE, field 6 at Integer.MAX_VALUE,
        // field 8 at 0, field 4 at false and field 7 at 0.0f.
        int iReadInt = 102;
        long jReadLong = 3600000;
        long jReadLong2 = Long.MAX_VALUE;
        long jReadLong3 = 0;
        long jReadLong4 = 600000;
        int iReadInt2 = Integer.MAX_VALUE;
        boolean zReadBoolean = false;
        float fReadFloat = 0.0f;
        while (parcelIn.dataPosition() < iValidateHeader) {
            // The whole header int is passed to each reader, and only its low 16 bits are used to
            // pick the branch. A header whose low 16 bits equal 8 is therefore matched by the '\b'
            // label below.
            int iReadInt3 = parcelIn.readInt();
            switch ((char) iReadInt3) {
                case 1:
                    iReadInt = BigIntHelper.readInt(parcelIn, iReadInt3);
                    break;
                case 2:
                    jReadLong = BigIntHelper.readLong(parcelIn, iReadInt3);
                    break;
                case 3:
                    jReadLong4 = BigIntHelper.readLong(parcelIn, iReadInt3);
                    break;
                case 4:
                    zReadBoolean = BigIntHelper.readBoolean(parcelIn, iReadInt3);
                    break;
                case 5:
                    // Field 5 lands in jReadLong2 and field 3 in jReadLong4, so the variable
                    // numbering does not follow the field numbering.
                    jReadLong2 = BigIntHelper.readLong(parcelIn, iReadInt3);
                    break;
                case 6:
                    iReadInt2 = BigIntHelper.readInt(parcelIn, iReadInt3);
                    break;
                case 7:
                    fReadFloat = BigIntHelper.readFloat(parcelIn, iReadInt3);
                    break;
                // '\b' is char value 8, so this branch reads field 8 into jReadLong3.
                case '\b':
                    jReadLong3 = BigIntHelper.readLong(parcelIn, iReadInt3);
                    break;
                // Ids not listed go to skipUnknown, which has to move the position past that
                // field's payload, or the next loop pass would read that payload as a header.
                default:
                    BigIntHelper.skipUnknown(parcelIn, iReadInt3);
                    break;
            }
        }
        // The check runs once all fields are consumed and before any object is built, so a
        // mismatch against the end position is met before construction.
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        // The fields take ids in order: a from 1, b from 2, c from 3, d from 4, e from 5, f from
        // 6, g from 7 and h from 8.
        LocationRequest locationRequest = new LocationRequest(0);
        locationRequest.a = iReadInt;
        locationRequest.b = jReadLong;
        locationRequest.c = jReadLong4;
        locationRequest.d = zReadBoolean;
        locationRequest.e = jReadLong2;
        locationRequest.f = iReadInt2;
        locationRequest.g = fReadFloat;
        locationRequest.h = jReadLong3;
        return locationRequest;
    
            }
            case 1: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // When field 1 is absent the result is built from the shared list LocationResult.b instead
        // of null.
        List<Location> list = LocationResult.b;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt = parcelIn.readInt();
            if (((char) iReadInt) != 1) {
                BigIntHelper.skipUnknown(parcelIn, iReadInt);
            } else {
                // Field 1 is a list whose elements are each rebuilt through Location.CREATOR.
                list = BigIntHelper.createTypedList(parcelIn, iReadInt, Location.CREATOR);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        return new LocationResult(list);
    
            }
            case 2: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // All three strings start as the same empty literal, so absent fields come out as empty
        // strings rather than null.
        String str = "";
        String str2 = str;
        String str3 = str;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt = parcelIn.readInt();
            char fieldId = (char) iReadInt;
            if (fieldId == 1) {
                str3 = BigIntHelper.createString(parcelIn, iReadInt);
            } else if (fieldId != 2) {
                if (fieldId != 5) {
                    BigIntHelper.skipUnknown(parcelIn, iReadInt);
                } else {
                    str = BigIntHelper.createString(parcelIn, iReadInt);
                }
            } else {
                str2 = BigIntHelper.createString(parcelIn, iReadInt);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        // The constructor takes field 5, then field 1, then field 2: str holds field 5, str3 field
        // 1 and str2 field 2.
        return new zzae(str, str3, str2);
    
            }
            case 3: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // The request list and nested zzae default to null, and both booleans to false.
        ArrayList list = null;
        boolean zReadBoolean = false;
        boolean zReadBoolean2 = false;
        zzae parcelableValue = null;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt = parcelIn.readInt();
            char fieldId = (char) iReadInt;
            if (fieldId == 1) {
                list = BigIntHelper.createTypedList(parcelIn, iReadInt, LocationRequest.CREATOR);
            } else if (fieldId != 2) {
                if (fieldId == 3) {
                    zReadBoolean = BigIntHelper.readBoolean(parcelIn, iReadInt);
                } else if (fieldId != 5) {
                    BigIntHelper.skipUnknown(parcelIn, iReadInt);
                } else {
                    // Field 5 is a nested object rebuilt through zzae.CREATOR inside this object's
                    // data.
                    parcelableValue = (zzae) BigIntHelper.createParcelable(parcelIn, iReadInt, zzae.CREATOR);
                }
            } else {
                zReadBoolean2 = BigIntHelper.readBoolean(parcelIn, iReadInt);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        // Field 2 is passed before field 3: zReadBoolean2 carries field 2 and zReadBoolean carries
        // field 3.
        return new LocationSettingsRequest(list, zReadBoolean2, zReadBoolean, parcelableValue);
    
            }
            case 4: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        Status status = null;
        LocationSettingsStates locationSettingsStates = null;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt = parcelIn.readInt();
            char fieldId = (char) iReadInt;
            if (fieldId == 1) {
                // Both fields are nested parcelables, and either stays null when its id does not
                // occur.
                status = (Status) BigIntHelper.createParcelable(parcelIn, iReadInt, Status.CREATOR);
            } else if (fieldId != 2) {
                BigIntHelper.skipUnknown(parcelIn, iReadInt);
            } else {
                locationSettingsStates = (LocationSettingsStates) BigIntHelper.createParcelable(parcelIn, iReadInt, LocationSettingsStates.CREATOR);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        return new LocationSettingsResult(status, locationSettingsStates);
    
            }
            case 5: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // Six boolean fields with ids 1 to 6, all false by default, are passed to the constructor
        // in id order.
        boolean zReadBoolean = false;
        boolean zReadBoolean2 = false;
        boolean zReadBoolean3 = false;
        boolean zReadBoolean4 = false;
        boolean zReadBoolean5 = false;
        boolean zReadBoolean6 = false;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt = parcelIn.readInt();
            switch ((char) iReadInt) {
                case 1:
                    zReadBoolean = BigIntHelper.readBoolean(parcelIn, iReadInt);
                    break;
                case 2:
                    zReadBoolean2 = BigIntHelper.readBoolean(parcelIn, iReadInt);
                    break;
                case 3:
                    zReadBoolean3 = BigIntHelper.readBoolean(parcelIn, iReadInt);
                    break;
                case 4:
                    zReadBoolean4 = BigIntHelper.readBoolean(parcelIn, iReadInt);
                    break;
                case 5:
                    zReadBoolean5 = BigIntHelper.readBoolean(parcelIn, iReadInt);
                    break;
                case 6:
                    zReadBoolean6 = BigIntHelper.readBoolean(parcelIn, iReadInt);
                    break;
                default:
                    BigIntHelper.skipUnknown(parcelIn, iReadInt);
                    break;
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        return new LocationSettingsStates(zReadBoolean, zReadBoolean2, zReadBoolean3, zReadBoolean4, zReadBoolean5, zReadBoolean6);
    
            }
            case 6: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // Fields 1 and 2 default to 1, and fields 3 and 4 to -1.
        int iReadInt = 1;
        int iReadInt2 = 1;
        long jReadLong = -1;
        long jReadLong2 = -1;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt3 = parcelIn.readInt();
            char fieldId = (char) iReadInt3;
            if (fieldId == 1) {
                iReadInt = BigIntHelper.readInt(parcelIn, iReadInt3);
            } else if (fieldId != 2) {
                if (fieldId == 3) {
                    jReadLong2 = BigIntHelper.readLong(parcelIn, iReadInt3);
                } else if (fieldId != 4) {
                    BigIntHelper.skipUnknown(parcelIn, iReadInt3);
                } else {
                    jReadLong = BigIntHelper.readLong(parcelIn, iReadInt3);
                }
            } else {
                iReadInt2 = BigIntHelper.readInt(parcelIn, iReadInt3);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        // The arguments are field 3, field 1, field 4 and field 2. A parcel holding only field 1 =
        // 5 gives zzaj(-1, 5, -1, 1).
        return new zzaj(jReadLong2, iReadInt, jReadLong, iReadInt2);
    
            }
            case 7: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // The list and PendingIntent default to null and the string to empty. The constructor
        // takes fields 1, 2 and 3 in order.
        ArrayList<String> list = null;
        String strCreateString = "";
        PendingIntent pendingIntent = null;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt = parcelIn.readInt();
            char fieldId = (char) iReadInt;
            if (fieldId == 1) {
                list = BigIntHelper.createStringList(parcelIn, iReadInt);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    BigIntHelper.skipUnknown(parcelIn, iReadInt);
                } else {
                    strCreateString = BigIntHelper.createString(parcelIn, iReadInt);
                }
            } else {
                pendingIntent = (PendingIntent) BigIntHelper.createParcelable(parcelIn, iReadInt, PendingIntent.CREATOR);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        return new zzal(list, pendingIntent, strCreateString);
    
            }
            case 8: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // The activity list and bundle default to null and the two times and the int to 0. The
        // defaults for fields 1 to 3 cannot pass the checks below.
        ArrayList<DetectedActivity> typedList = null;
        Bundle bundle = null;
        long jReadLong = 0;
        long jReadLong2 = 0;
        int iReadInt = 0;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt2 = parcelIn.readInt();
            char fieldId = (char) iReadInt2;
            if (fieldId == 1) {
                typedList = BigIntHelper.createTypedList(parcelIn, iReadInt2, DetectedActivity.CREATOR);
            } else if (fieldId == 2) {
                jReadLong = BigIntHelper.readLong(parcelIn, iReadInt2);
            } else if (fieldId == 3) {
                jReadLong2 = BigIntHelper.readLong(parcelIn, iReadInt2);
            } else if (fieldId == 4) {
                iReadInt = BigIntHelper.readInt(parcelIn, iReadInt2);
            } else if (fieldId != 5) {
                BigIntHelper.skipUnknown(parcelIn, iReadInt2);
            } else {
                bundle = BigIntHelper.createBundle(parcelIn, iReadInt2);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        ActivityRecognitionResult activityRecognitionResult = new ActivityRecognitionResult();
        // Both checks run after the loop and before any field is set. The first gets false when
        // field 1 is absent or holds an empty list.
        Checks.checkArgument("Must have at least 1 detected activity", typedList != null && typedList.size() > 0);
        // The expression equals jReadLong > 0 && jReadLong2 > 0, so fields 2 and 3 must both be
        // positive. Times of 10 and 0, for example, give false.
        Checks.checkArgument("Must set times", (jReadLong <= 0 || jReadLong2 <= 0) ? false : true);
        // The fields take ids in order: a from 1, b from 2, c from 3, d from 4 and e from 5.
        activityRecognitionResult.a = typedList;
        activityRecognitionResult.b = jReadLong;
        activityRecognitionResult.c = jReadLong2;
        activityRecognitionResult.d = iReadInt;
        activityRecognitionResult.e = bundle;
        return activityRecognitionResult;
    
            }
            case 9: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // Both int fields default to 0 and are passed in id order.
        int iReadInt = 0;
        int iReadInt2 = 0;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt3 = parcelIn.readInt();
            char fieldId = (char) iReadInt3;
            if (fieldId == 1) {
                iReadInt = BigIntHelper.readInt(parcelIn, iReadInt3);
            } else if (fieldId != 2) {
                BigIntHelper.skipUnknown(parcelIn, iReadInt3);
            } else {
                iReadInt2 = BigIntHelper.readInt(parcelIn, iReadInt3);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        return new ActivityTransition(iReadInt, iReadInt2);
    
            }
            case 10: {
        // Field 3 is a long read into jReadLong, and the constructor takes it last, after fields 1
        // and 2.
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        int iReadInt = 0;
        long jReadLong = 0;
        int iReadInt2 = 0;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt3 = parcelIn.readInt();
            char fieldId = (char) iReadInt3;
            if (fieldId == 1) {
                iReadInt = BigIntHelper.readInt(parcelIn, iReadInt3);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    BigIntHelper.skipUnknown(parcelIn, iReadInt3);
                } else {
                    jReadLong = BigIntHelper.readLong(parcelIn, iReadInt3);
                }
            } else {
                iReadInt2 = BigIntHelper.readInt(parcelIn, iReadInt3);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        return new ActivityTransitionEvent(iReadInt, iReadInt2, jReadLong);
    
            }
            case 11: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // All three values default to null, and a missing field 2 reaches the constructor as a
        // null string.
        ArrayList<ActivityTransition> typedList = null;
        String strCreateString = null;
        ArrayList<ClientIdentity> typedList2 = null;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt = parcelIn.readInt();
            char fieldId = (char) iReadInt;
            if (fieldId == 1) {
                typedList = BigIntHelper.createTypedList(parcelIn, iReadInt, ActivityTransition.CREATOR);
            } else if (fieldId == 2) {
                strCreateString = BigIntHelper.createString(parcelIn, iReadInt);
            } else if (fieldId != 3) {
                BigIntHelper.skipUnknown(parcelIn, iReadInt);
            } else {
                // Field 3 is a second list, whose elements are rebuilt through
                // ClientIdentity.CREATOR.
                typedList2 = BigIntHelper.createTypedList(parcelIn, iReadInt, ClientIdentity.CREATOR);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        return new ActivityTransitionRequest(typedList, strCreateString, typedList2);
    
            }
            case 12: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // Without field 1, the result receives a null list.
        ArrayList<ActivityTransitionEvent> typedList = null;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt = parcelIn.readInt();
            if (((char) iReadInt) != 1) {
                BigIntHelper.skipUnknown(parcelIn, iReadInt);
            } else {
                typedList = BigIntHelper.createTypedList(parcelIn, iReadInt, ActivityTransitionEvent.CREATOR);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        return new ActivityTransitionResult(typedList);
    
            }
            case 13: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        int iReadInt = 0;
        int iReadInt2 = 0;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt3 = parcelIn.readInt();
            char fieldId = (char) iReadInt3;
            if (fieldId == 1) {
                iReadInt = BigIntHelper.readInt(parcelIn, iReadInt3);
            } else if (fieldId != 2) {
                BigIntHelper.skipUnknown(parcelIn, iReadInt3);
            } else {
                iReadInt2 = BigIntHelper.readInt(parcelIn, iReadInt3);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        // Built with the no-argument constructor, then a gets field 1 and b gets field 2, both 0
        // when absent.
        DetectedActivity detectedActivity = new DetectedActivity();
        detectedActivity.a = iReadInt;
        detectedActivity.b = iReadInt2;
        return detectedActivity;
    
            }
            case 14: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // Defaults: field 1 true, field 2 50, field 3 0.0f, field 4 Long.MAX_VALUE and field 5
        // Integer.MAX_VALUE. The constructor takes them in id order 1 to 5.
        long jReadLong = Long.MAX_VALUE;
        int iReadInt = Integer.MAX_VALUE;
        float fReadFloat = 0.0f;
        long jReadLong2 = 50;
        boolean zReadBoolean = true;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt2 = parcelIn.readInt();
            char fieldId = (char) iReadInt2;
            if (fieldId == 1) {
                zReadBoolean = BigIntHelper.readBoolean(parcelIn, iReadInt2);
            } else if (fieldId == 2) {
                jReadLong2 = BigIntHelper.readLong(parcelIn, iReadInt2);
            } else if (fieldId == 3) {
                fReadFloat = BigIntHelper.readFloat(parcelIn, iReadInt2);
            } else if (fieldId == 4) {
                jReadLong = BigIntHelper.readLong(parcelIn, iReadInt2);
            } else if (fieldId != 5) {
                BigIntHelper.skipUnknown(parcelIn, iReadInt2);
            } else {
                iReadInt = BigIntHelper.readInt(parcelIn, iReadInt2);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        return new zzj(zReadBoolean, jReadLong2, fReadFloat, jReadLong, iReadInt);
    
            }
            case 15: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // The int defaults to 0, the string to empty and the zzbh list to null.
        int iReadInt = 0;
        String strCreateString = "";
        ArrayList<zzbh> typedList = null;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt2 = parcelIn.readInt();
            char fieldId = (char) iReadInt2;
            if (fieldId == 1) {
                typedList = BigIntHelper.createTypedList(parcelIn, iReadInt2, zzbh.CREATOR);
            } else if (fieldId == 2) {
                iReadInt = BigIntHelper.readInt(parcelIn, iReadInt2);
            } else if (fieldId != 3) {
                BigIntHelper.skipUnknown(parcelIn, iReadInt2);
            } else {
                strCreateString = BigIntHelper.createString(parcelIn, iReadInt2);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        // The constructor takes field 2, field 3 and then field 1, so typedList comes last and
        // stays null when field 1 is absent.
        return new GeofencingRequest(iReadInt, strCreateString, typedList);
    
            }
            case 16: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // The strings, bundle and Uri default to null, and the int and long to 0.
        String str = null;
        String str2 = null;
        int iReadInt = 0;
        long jReadLong = 0;
        Bundle bundle = null;
        Uri uri = null;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt2 = parcelIn.readInt();
            char fieldId = (char) iReadInt2;
            if (fieldId == 1) {
                str = BigIntHelper.createString(parcelIn, iReadInt2);
            } else if (fieldId == 2) {
                str2 = BigIntHelper.createString(parcelIn, iReadInt2);
            } else if (fieldId == 3) {
                iReadInt = BigIntHelper.readInt(parcelIn, iReadInt2);
            } else if (fieldId == 4) {
                jReadLong = BigIntHelper.readLong(parcelIn, iReadInt2);
            } else if (fieldId == 5) {
                bundle = BigIntHelper.createBundle(parcelIn, iReadInt2);
            } else if (fieldId != 6) {
                BigIntHelper.skipUnknown(parcelIn, iReadInt2);
            } else {
                // Field 6 is a Uri rebuilt through Uri.CREATOR.
                uri = (Uri) BigIntHelper.createParcelable(parcelIn, iReadInt2, Uri.CREATOR);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        // The fields take ids in order: a from 1, b from 2, c from 3, d from 4, e from 5 and f
        // from 6.
        DynamicLinkData dynamicLinkData = new DynamicLinkData();
        dynamicLinkData.a = str;
        dynamicLinkData.b = str2;
        dynamicLinkData.c = iReadInt;
        dynamicLinkData.d = jReadLong;
        dynamicLinkData.e = bundle;
        dynamicLinkData.f = uri;
        return dynamicLinkData;
    
            }
            case 17: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // The int defaults to 0 and the three strings to null. The constructor takes fields 1 to 4
        // in id order.
        int iReadInt = 0;
        String strCreateString = null;
        String strCreateString2 = null;
        String strCreateString3 = null;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt2 = parcelIn.readInt();
            char fieldId = (char) iReadInt2;
            if (fieldId == 1) {
                iReadInt = BigIntHelper.readInt(parcelIn, iReadInt2);
            } else if (fieldId == 2) {
                strCreateString = BigIntHelper.createString(parcelIn, iReadInt2);
            } else if (fieldId == 3) {
                strCreateString2 = BigIntHelper.createString(parcelIn, iReadInt2);
            } else if (fieldId != 4) {
                BigIntHelper.skipUnknown(parcelIn, iReadInt2);
            } else {
                strCreateString3 = BigIntHelper.createString(parcelIn, iReadInt2);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        return new PlaceReport(iReadInt, strCreateString, strCreateString2, strCreateString3);
    
            }
            case 18: {
                // No header or end check is made here. ImageItem's own parcel constructor decides
                // how far the position moves.
                return new ImageItem(parcelIn);
            }
            case 19: {
                // The SavedState constructor consumes its own part first. The string list follows
                // it and must be read next so the position ends after both.
                PassWordLayout.SavedState savedState = new PassWordLayout.SavedState(parcelIn);
                // The string list after the super state is still read, as before, into a new list.
                parcelIn.readStringList(new ArrayList<>());
                return savedState;
            }
            case 20: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // The ints default to 0 and the PendingIntent and string to null. The constructor takes
        // fields 1, 2, 3 and 4 in id order.
        int iReadInt = 0;
        PendingIntent pendingIntent = null;
        String strCreateString = null;
        int iReadInt2 = 0;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt3 = parcelIn.readInt();
            char fieldId = (char) iReadInt3;
            if (fieldId == 1) {
                iReadInt = BigIntHelper.readInt(parcelIn, iReadInt3);
            } else if (fieldId != 2) {
                if (fieldId == 3) {
                    pendingIntent = (PendingIntent) BigIntHelper.createParcelable(parcelIn, iReadInt3, PendingIntent.CREATOR);
                } else if (fieldId != 4) {
                    BigIntHelper.skipUnknown(parcelIn, iReadInt3);
                } else {
                    strCreateString = BigIntHelper.createString(parcelIn, iReadInt3);
                }
            } else {
                iReadInt2 = BigIntHelper.readInt(parcelIn, iReadInt3);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        return new ConnectionResult(iReadInt, iReadInt2, pendingIntent, strCreateString);
    
            }
            case 21: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        String strCreateString = null;
        int iReadInt = 0;
        // Field 3 defaults to -1 while field 2 defaults to 0. All three are passed in id order.
        long jReadLong = -1;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt2 = parcelIn.readInt();
            char fieldId = (char) iReadInt2;
            if (fieldId == 1) {
                strCreateString = BigIntHelper.createString(parcelIn, iReadInt2);
            } else if (fieldId == 2) {
                iReadInt = BigIntHelper.readInt(parcelIn, iReadInt2);
            } else if (fieldId != 3) {
                BigIntHelper.skipUnknown(parcelIn, iReadInt2);
            } else {
                jReadLong = BigIntHelper.readLong(parcelIn, iReadInt2);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        return new Feature(strCreateString, iReadInt, jReadLong);
    
            }
            case 22: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // The string and binder default to null and the three booleans to false. The constructor
        // takes fields 1 to 5 in id order.
        String strCreateString = null;
        boolean zReadBoolean = false;
        boolean zReadBoolean2 = false;
        IBinder iBinderReadBinder = null;
        boolean zReadBoolean3 = false;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt = parcelIn.readInt();
            char fieldId = (char) iReadInt;
            if (fieldId == 1) {
                strCreateString = BigIntHelper.createString(parcelIn, iReadInt);
            } else if (fieldId == 2) {
                zReadBoolean = BigIntHelper.readBoolean(parcelIn, iReadInt);
            } else if (fieldId != 3) {
                if (fieldId == 4) {
                    // Field 4 is an IBinder read with readBinder.
                    iBinderReadBinder = BigIntHelper.readBinder(parcelIn, iReadInt);
                } else if (fieldId != 5) {
                    BigIntHelper.skipUnknown(parcelIn, iReadInt);
                } else {
                    zReadBoolean3 = BigIntHelper.readBoolean(parcelIn, iReadInt);
                }
            } else {
                zReadBoolean2 = BigIntHelper.readBoolean(parcelIn, iReadInt);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        return new zzo(strCreateString, zReadBoolean, zReadBoolean2, iBinderReadBinder, zReadBoolean3);
    
            }
            case 23: {
                int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
                String strCreateString = null;
                // The string defaults to null, the boolean to false and both ints to 0.
                boolean zReadBoolean = false;
                int iReadInt = 0;
                int iReadInt2 = 0;
                while (parcelIn.dataPosition() < iValidateHeader) {
                    int iReadInt3 = parcelIn.readInt();
                    char fieldId = (char) iReadInt3;
                    if (fieldId == 1) {
                        zReadBoolean = BigIntHelper.readBoolean(parcelIn, iReadInt3);
                    } else if (fieldId == 2) {
                        strCreateString = BigIntHelper.createString(parcelIn, iReadInt3);
                    } else if (fieldId == 3) {
                        iReadInt = BigIntHelper.readInt(parcelIn, iReadInt3);
                    } else if (fieldId != 4) {
                        BigIntHelper.skipUnknown(parcelIn, iReadInt3);
                    } else {
                        iReadInt2 = BigIntHelper.readInt(parcelIn, iReadInt3);
                    }
                }
                BigIntHelper.assertEnd(parcelIn, iValidateHeader);
                // The arguments are field 3, field 4, field 2 and field 1, so zReadBoolean, read
                // from field 1, goes last.
                return new zzq(iReadInt, iReadInt2, strCreateString, zReadBoolean);

            }
            case 24: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // Field 1 is a string, field 2 a binder, and fields 3 and 4 booleans held in zReadBoolean
        // and zReadBoolean2. The constructor takes them in id order.
        String strCreateString = null;
        boolean zReadBoolean = false;
        boolean zReadBoolean2 = false;
        IBinder iBinderReadBinder = null;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt = parcelIn.readInt();
            char fieldId = (char) iReadInt;
            if (fieldId == 1) {
                strCreateString = BigIntHelper.createString(parcelIn, iReadInt);
            } else if (fieldId == 2) {
                iBinderReadBinder = BigIntHelper.readBinder(parcelIn, iReadInt);
            } else if (fieldId != 3) {
                if (fieldId != 4) {
                    BigIntHelper.skipUnknown(parcelIn, iReadInt);
                } else {
                    zReadBoolean2 = BigIntHelper.readBoolean(parcelIn, iReadInt);
                }
            } else {
                zReadBoolean = BigIntHelper.readBoolean(parcelIn, iReadInt);
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        return new zzs(strCreateString, iBinderReadBinder, zReadBoolean, zReadBoolean2);
    
            }
            case 25: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // Every byte option defaults to -1, field 4 to 0, and the camera position, both Float
        // objects and the bounds to null.
        byte b = -1;
        byte b2 = -1;
        int iReadInt = 0;
        CameraPosition cameraPosition = null;
        byte b3 = -1;
        byte b4 = -1;
        byte b5 = -1;
        byte b6 = -1;
        byte b7 = -1;
        byte b8 = -1;
        byte b9 = -1;
        byte b10 = -1;
        byte b11 = -1;
        Float fReadFloatObject = null;
        Float fReadFloatObject2 = null;
        LatLngBounds latLngBounds = null;
        byte b12 = -1;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt2 = parcelIn.readInt();
            // Ids 1 and 13 have no case, so they go to skipUnknown together with any unknown id.
            switch ((char) iReadInt2) {
                case 2:
                    b = BigIntHelper.readByte(parcelIn, iReadInt2);
                    break;
                case 3:
                    b2 = BigIntHelper.readByte(parcelIn, iReadInt2);
                    break;
                case 4:
                    iReadInt = BigIntHelper.readInt(parcelIn, iReadInt2);
                    break;
                case 5:
                    cameraPosition = (CameraPosition) BigIntHelper.createParcelable(parcelIn, iReadInt2, CameraPosition.CREATOR);
                    break;
                case 6:
                    b3 = BigIntHelper.readByte(parcelIn, iReadInt2);
                    break;
                case 7:
                    b4 = BigIntHelper.readByte(parcelIn, iReadInt2);
                    break;
                case 8:
                    b5 = BigIntHelper.readByte(parcelIn, iReadInt2);
                    break;
                case 9:
                    b6 = BigIntHelper.readByte(parcelIn, iReadInt2);
                    break;
                case 10:
                    b7 = BigIntHelper.readByte(parcelIn, iReadInt2);
                    break;
                case 11:
                    b8 = BigIntHelper.readByte(parcelIn, iReadInt2);
                    break;
                case 12:
                    b9 = BigIntHelper.readByte(parcelIn, iReadInt2);
                    break;
                case 14:
                    b10 = BigIntHelper.readByte(parcelIn, iReadInt2);
                    break;
                case 15:
                    b11 = BigIntHelper.readByte(parcelIn, iReadInt2);
                    break;
                case 16:
                    // Fields 16 and 17 are read as Float objects and stay null when absent.
                    fReadFloatObject = BigIntHelper.readFloatObject(parcelIn, iReadInt2);
                    break;
                case 17:
                    fReadFloatObject2 = BigIntHelper.readFloatObject(parcelIn, iReadInt2);
                    break;
                case 18:
                    latLngBounds = (LatLngBounds) BigIntHelper.createParcelable(parcelIn, iReadInt2, LatLngBounds.CREATOR);
                    break;
                case 19:
                    b12 = BigIntHelper.readByte(parcelIn, iReadInt2);
                    break;
                default:
                    BigIntHelper.skipUnknown(parcelIn, iReadInt2);
                    break;
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        // The fields take ids in order, skipping 13. a to k take 2 to 12, l and m take 14 and 15,
        // n to p take 16 to 18, and q takes 19.
        GoogleMapOptions googleMapOptions = new GoogleMapOptions(0);
        googleMapOptions.c = -1;
        googleMapOptions.n = null;
        googleMapOptions.o = null;
        googleMapOptions.p = null;
        // Each raw byte passes through d_2.g before it is stored, including the -1 default of an
        // absent field.
        googleMapOptions.a = com.huawei.location.tiles.store.d_2.g(b);
        googleMapOptions.b = com.huawei.location.tiles.store.d_2.g(b2);
        googleMapOptions.c = iReadInt;
        googleMapOptions.d = cameraPosition;
        googleMapOptions.e = com.huawei.location.tiles.store.d_2.g(b3);
        googleMapOptions.f = com.huawei.location.tiles.store.d_2.g(b4);
        googleMapOptions.g = com.huawei.location.tiles.store.d_2.g(b5);
        googleMapOptions.h = com.huawei.location.tiles.store.d_2.g(b6);
        googleMapOptions.i = com.huawei.location.tiles.store.d_2.g(b7);
        googleMapOptions.j = com.huawei.location.tiles.store.d_2.g(b8);
        googleMapOptions.k = com.huawei.location.tiles.store.d_2.g(b9);
        googleMapOptions.l = com.huawei.location.tiles.store.d_2.g(b10);
        googleMapOptions.m = com.huawei.location.tiles.store.d_2.g(b11);
        googleMapOptions.n = fReadFloatObject;
        googleMapOptions.o = fReadFloatObject2;
        googleMapOptions.p = latLngBounds;
        googleMapOptions.q = com.huawei.location.tiles.store.d_2.g(b12);
        return googleMapOptions;
    
            }
            case 26: {
        int iValidateHeader = BigIntHelper.validateHeader(parcelIn);
        // Unlike kind 25, the byte options here default to 0. The nested objects, string and
        // Integer default to null.
        byte b = 0;
        StreetViewPanoramaCamera streetViewPanoramaCamera = null;
        String strCreateString = null;
        LatLng latLng = null;
        Integer numValueOf = null;
        StreetViewSource streetViewSource = null;
        byte b2 = 0;
        byte b3 = 0;
        byte b4 = 0;
        byte b5 = 0;
        while (parcelIn.dataPosition() < iValidateHeader) {
            int iReadInt2 = parcelIn.readInt();
            switch ((char) iReadInt2) {
                case 2:
                    streetViewPanoramaCamera = (StreetViewPanoramaCamera) BigIntHelper.createParcelable(parcelIn, iReadInt2, StreetViewPanoramaCamera.CREATOR);
                    break;
                case 3:
                    strCreateString = BigIntHelper.createString(parcelIn, iReadInt2);
                    break;
                case 4:
                    latLng = (LatLng) BigIntHelper.createParcelable(parcelIn, iReadInt2, LatLng.CREATOR);
                    break;
                case 5:
                    // a zero size marks a null Integer
                    int size = BigIntHelper.readSize(parcelIn, iReadInt2);
                    // A nonzero size is checked by enforceSize against 4, the byte width of one
                    // int, before that int is read. A declared size of 4 thus yields
                    // Integer.valueOf of the next int.
                    if (size != 0) {
                        BigIntHelper.enforceSize(parcelIn, size, 4);
                        numValueOf = Integer.valueOf(parcelIn.readInt());
                        break;
                    } else {
                        numValueOf = null;
                        break;
                    }
                case 6:
                    b = BigIntHelper.readByte(parcelIn, iReadInt2);
                    break;
                case 7:
                    b2 = BigIntHelper.readByte(parcelIn, iReadInt2);
                    break;
                case 8:
                    b3 = BigIntHelper.readByte(parcelIn, iReadInt2);
                    break;
                case 9:
                    b4 = BigIntHelper.readByte(parcelIn, iReadInt2);
                    break;
                case 10:
                    b5 = BigIntHelper.readByte(parcelIn, iReadInt2);
                    break;
                case 11:
                    streetViewSource = (StreetViewSource) BigIntHelper.createParcelable(parcelIn, iReadInt2, StreetViewSource.CREATOR);
                    break;
                default:
                    BigIntHelper.skipUnknown(parcelIn, iReadInt2);
                    break;
            }
        }
        BigIntHelper.assertEnd(parcelIn, iValidateHeader);
        // a takes field 2, b field 3, c field 4 and d field 5. e to i take fields 6 to 10 through
        // d_2.g, and j takes field 11.
        StreetViewPanoramaOptions streetViewPanoramaOptions = new StreetViewPanoramaOptions();
        Boolean bool = Boolean.TRUE;
        streetViewPanoramaOptions.e = bool;
        streetViewPanoramaOptions.f = bool;
        streetViewPanoramaOptions.g = bool;
        streetViewPanoramaOptions.h = bool;
        streetViewPanoramaOptions.j = StreetViewSource.b;
        streetViewPanoramaOptions.a = streetViewPanoramaCamera;
        streetViewPanoramaOptions.c = latLng;
        streetViewPanoramaOptions.d = numValueOf;
        streetViewPanoramaOptions.b = strCreateString;
        // These assignments run after the Boolean.TRUE presets, so e to h hold d_2.g of the parsed
        // bytes, or of 0 when a field is absent.
        streetViewPanoramaOptions.e = com.huawei.location.tiles.store.d_2.g(b);
        streetViewPanoramaOptions.f = com.huawei.location.tiles.store.d_2.g(b2);
        streetViewPanoramaOptions.g = com.huawei.location.tiles.store.d_2.g(b3);
        streetViewPanoramaOptions.h = com.huawei.location.tiles.store.d_2.g(b4);
        streetViewPanoramaOptions.i = com.huawei.location.tiles.store.d_2.g(b5);
        // j is assigned last from field 11, so it is null when that field is absent.
        streetViewPanoramaOptions.j = streetViewSource;
        return streetViewPanoramaOptions;
    
            }
            case 27: {
                // Kinds 27, 28 and the fallback build animators directly from the parcel, with no
                // header or end check.
                return new DefaultHorizontalAnimator(parcelIn);
            }
            case 28: {
                return new DefaultNoAnimator(parcelIn);
            }
            // Reached for every kind other than 0 to 28.
            default: {
                return new DefaultVerticalAnimator(parcelIn);
            }
        }
    }

    /**
     * Returns an array of length i whose element type matches what createFromParcel builds for the
     * same kind. Its slots are all null. A negative i makes the allocation throw
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        // The kind numbers here must match createFromParcel one for one. A kind added to only one
        // switch would fall into the other switch's DefaultVerticalAnimator branch.
        switch (kind) {
            case 0: return new LocationRequest[i];
            case 1: return new LocationResult[i];
            case 2: return new zzae[i];
            case 3: return new LocationSettingsRequest[i];
            case 4: return new LocationSettingsResult[i];
            case 5: return new LocationSettingsStates[i];
            case 6: return new zzaj[i];
            case 7: return new zzal[i];
            case 8: return new ActivityRecognitionResult[i];
            case 9: return new ActivityTransition[i];
            case 10: return new ActivityTransitionEvent[i];
            case 11: return new ActivityTransitionRequest[i];
            case 12: return new ActivityTransitionResult[i];
            case 13: return new DetectedActivity[i];
            case 14: return new zzj[i];
            case 15: return new GeofencingRequest[i];
            case 16: return new DynamicLinkData[i];
            case 17: return new PlaceReport[i];
            case 18: return new ImageItem[i];
            case 19: return new PassWordLayout.SavedState[i];
            case 20: return new ConnectionResult[i];
            case 21: return new Feature[i];
            case 22: return new zzo[i];
            case 23: return new zzq[i];
            case 24: return new zzs[i];
            case 25: return new GoogleMapOptions[i];
            case 26: return new StreetViewPanoramaOptions[i];
            case 27: return new DefaultHorizontalAnimator[i];
            case 28: return new DefaultNoAnimator[i];
            // Matches the fallback branch of createFromParcel for any kind outside 0 to 28.
            default: return new DefaultVerticalAnimator[i];
        }
    }
}
