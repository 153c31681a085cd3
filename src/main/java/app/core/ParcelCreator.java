/*
 * One Parcelable.Creator serves many parcelable types: the kind passed to the constructor picks
 * which type createFromParcel builds and which array type newArray returns, so the two switches
 * must stay aligned case by case. Kinds 0 to 21 either delegate to a type's Parcel constructor or
 * read fields positionally, so each read order must match the writer exactly. Kinds 22 and above
 * use SafeParcelReader. Each object starts with a header that gives its end position, each field
 * starts with a header whose low 16 bits hold the field id, unknown ids are skipped, and
 * ensureAtEnd checks that reading stopped at the recorded end.
 */
package app.core;

import android.accounts.Account;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.Locale;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction and read by both switches. Values 0 to 28 map to specific types, and
     * every other value, including negatives, falls through to the BinderResult branch.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new ActivityResult(parcel);
            case 1: {
                SettingsParcel settingsParcel = new SettingsParcel(parcel);
                // The flag is read after the SettingsParcel constructor has consumed its own
                // fields, and any nonzero byte means true.
                settingsParcel.checked = parcel.readByte() != 0;
                return settingsParcel;
            }
            case 2:
                return new TrackItem(parcel);
            case 3:
                return new TrackEntry(parcel);
            case 4: {
                // The boxed Integer and Boolean fields and the Locale are read with
                // readSerializable, so each can come back null. The plain ints and strings are
                // read with readInt and readString. All of them are interleaved in one fixed order
                // that the writer must repeat exactly.
                ThemeSettings themeSettings = new ThemeSettings(0);
                themeSettings.resId = parcel.readInt();
                themeSettings.backgroundColor = (Integer) parcel.readSerializable();
                themeSettings.textColor = (Integer) parcel.readSerializable();
                themeSettings.textAppearanceResId = (Integer) parcel.readSerializable();
                themeSettings.textAppearanceWithTextResId = (Integer) parcel.readSerializable();
                themeSettings.shapeAppearanceResId = (Integer) parcel.readSerializable();
                themeSettings.shapeAppearanceOverlayResId = (Integer) parcel.readSerializable();
                themeSettings.shapeAppearanceWithTextResId = (Integer) parcel.readSerializable();
                themeSettings.alpha = parcel.readInt();
                themeSettings.text = parcel.readString();
                themeSettings.number = parcel.readInt();
                themeSettings.maxCharacterCount = parcel.readInt();
                themeSettings.maxNumber = parcel.readInt();
                themeSettings.contentDescription = parcel.readString();
                themeSettings.textContentDescription = parcel.readString();
                themeSettings.pluralsResId = parcel.readInt();
                themeSettings.gravity = (Integer) parcel.readSerializable();
                themeSettings.horizontalOffset = (Integer) parcel.readSerializable();
                themeSettings.verticalOffset = (Integer) parcel.readSerializable();
                themeSettings.horizontalOffsetWithText = (Integer) parcel.readSerializable();
                themeSettings.verticalOffsetWithText = (Integer) parcel.readSerializable();
                themeSettings.additionalHorizontalOffset = (Integer) parcel.readSerializable();
                themeSettings.additionalVerticalOffset = (Integer) parcel.readSerializable();
                themeSettings.largeFontVerticalOffset = (Integer) parcel.readSerializable();
                themeSettings.horizontalPadding = (Integer) parcel.readSerializable();
                themeSettings.verticalPadding = (Integer) parcel.readSerializable();
                themeSettings.visible = (Boolean) parcel.readSerializable();
                themeSettings.locale = (Locale) parcel.readSerializable();
                themeSettings.autoAdjustToBounds = (Boolean) parcel.readSerializable();
                return themeSettings;
            }
            case 5: {
                ImageSource imageSource = new ImageSource();
                // The Uri is read with Uri's own class loader. The name and MIME type follow as
                // two strings in that order.
                imageSource.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                imageSource.name = parcel.readString();
                imageSource.mimeType = parcel.readString();
                return imageSource;
            }
            case 6: {
                // The parcel holds first, second, third, duration and count in that order. The
                // constructor takes first, second, duration, third and count, so the arguments are
                // reordered here, not in the stream.
                SizeSpec first = (SizeSpec) parcel.readParcelable(SizeSpec.class.getClassLoader());
                SizeSpec second = (SizeSpec) parcel.readParcelable(SizeSpec.class.getClassLoader());
                SizeSpec third = (SizeSpec) parcel.readParcelable(SizeSpec.class.getClassLoader());
                DurationValue duration = (DurationValue) parcel.readParcelable(DurationValue.class.getClassLoader());
                int count = parcel.readInt();
                return new ImageGroup(first, second, duration, third, count);
            }
            case 7: {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.title = parcel.readString();
                shareInfo.subtitle = parcel.readString();
                shareInfo.text = parcel.readString();
                // The uri is read with readValue, which carries its own type tag, unlike the
                // readParcelable used for ImageSource. The selected flag follows as a single byte,
                // where nonzero means true.
                shareInfo.uri = (Uri) parcel.readValue(Uri.class.getClassLoader());
                shareInfo.selected = parcel.readByte() != 0;
                return shareInfo;
            }
            case 8:
                // The whole value is a single long.
                return new DurationValue(parcel.readLong());
            case 9: {
                TagItem tagItem = new TagItem();
                tagItem.name = parcel.readString();
                tagItem.count = parcel.readInt();
                return tagItem;
            }
            case 10: {
                PlaylistData playlistData = new PlaylistData();
                // The string lists and the typed array and lists are rebuilt with the CREATOR of
                // their element types, so those creators must read exactly what the writer of each
                // element wrote. The int position and the selected id sit between the lists in the
                // stream.
                playlistData.ids = parcel.createStringArrayList();
                playlistData.addedIds = parcel.createStringArrayList();
                playlistData.items = (TrackItem[]) parcel.createTypedArray(TrackItem.CREATOR);
                playlistData.position = parcel.readInt();
                playlistData.selectedId = parcel.readString();
                playlistData.keys = parcel.createStringArrayList();
                playlistData.entries = parcel.createTypedArrayList(TrackEntry.CREATOR);
                playlistData.tags = parcel.createTypedArrayList(TagItem.CREATOR);
                return playlistData;
            }
            case 11:
                return new EventParcel(parcel);
            case 12: {
                // The parcel is checked first, then the IntentSender read back must be non-null,
                // while the Intent may be null. Java evaluates arguments left to right, so the two
                // ints are passed in the order they appear in the parcel.
                ParcelChecks.checkNotNullParameter(parcel, "inParcel");
                Parcelable sender = parcel.readParcelable(IntentSender.class.getClassLoader());
                ParcelChecks.checkNotNull(sender);
                return new IntentRequest((IntentSender) sender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 13: {
                PositionInfo positionInfo = new PositionInfo();
                positionInfo.anchorPosition = parcel.readInt();
                positionInfo.anchorOffset = parcel.readInt();
                // Booleans in this and the next two layouts are stored as ints, and only 1 counts
                // as true; 0, 2 or -1 all read as false.
                positionInfo.anchorFromEnd = parcel.readInt() == 1;
                return positionInfo;
            }
            case 14: {
                IntegerHolder integerHolder = new IntegerHolder(parcel);
                // The Integer is read after the holder's constructor has consumed its own fields.
                // It may come back null, because readValue keeps a written null.
                integerHolder.value = (Integer) parcel.readValue(IntegerHolder.class.getClassLoader());
                return integerHolder;
            }
            case 15:
                // Both ints are read left to right as the arguments are evaluated, so the first
                // int in the parcel becomes the first argument of of.
                return SizeSpec.of(parcel.readInt(), parcel.readInt());
            case 16: {
                ProgressInfo progressInfo = new ProgressInfo(parcel);
                progressInfo.progress = parcel.readInt();
                return progressInfo;
            }
            case 17:
                // Delegates to the androidx versioned-parcelable creator, which reads its own
                // layout.
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 18: {
                ContactInfo contactInfo = new ContactInfo();
                contactInfo.id = parcel.readString();
                contactInfo.name = parcel.readString();
                contactInfo.number = parcel.readString();
                contactInfo.label = parcel.readString();
                contactInfo.photoUri = parcel.readString();
                contactInfo.ringtoneUri = parcel.readString();
                contactInfo.type = parcel.readInt();
                contactInfo.position = parcel.readInt();
                return contactInfo;
            }
            case 19: {
                NamedValue namedValue = new NamedValue();
                namedValue.key = parcel.readString();
                namedValue.value = parcel.readString();
                return namedValue;
            }
            case 20: {
                IntArrayParcel intArrayParcel = new IntArrayParcel();
                intArrayParcel.position = parcel.readInt();
                intArrayParcel.gapDirection = parcel.readInt();
                intArrayParcel.hasUnwantedGapAfter = parcel.readInt() == 1;
                // A length of zero or less reads no array data and leaves gapPerSpan unassigned
                // here. For length 3, an int[3] is allocated and readIntArray fills it; that call
                // first reads its own length prefix and throws if the prefix differs from 3, so
                // the stream carries the count twice.
                int length = parcel.readInt();
                if (length > 0) {
                    int[] values = new int[length];
                    intArrayParcel.gapPerSpan = values;
                    parcel.readIntArray(values);
                }
                return intArrayParcel;
            }
            case 21: {
                IntListParcel intListParcel = new IntListParcel();
                intListParcel.anchorPosition = parcel.readInt();
                intListParcel.visibleAnchorPosition = parcel.readInt();
                // The sizes are stored on the object even when they are zero or negative, but an
                // array is allocated and read only for a positive size. Each readIntArray again
                // expects its own matching length prefix.
                int offsetsSize = parcel.readInt();
                intListParcel.spanOffsetsSize = offsetsSize;
                if (offsetsSize > 0) {
                    int[] offsets = new int[offsetsSize];
                    intListParcel.spanOffsets = offsets;
                    parcel.readIntArray(offsets);
                }
                int lookupSize = parcel.readInt();
                intListParcel.spanLookupSize = lookupSize;
                if (lookupSize > 0) {
                    int[] lookup = new int[lookupSize];
                    intListParcel.spanLookup = lookup;
                    parcel.readIntArray(lookup);
                }
                // Three int-encoded flags follow the two arrays, each true only for 1.
                intListParcel.reverseLayout = parcel.readInt() == 1;
                intListParcel.anchorLayoutFromEnd = parcel.readInt() == 1;
                intListParcel.lastLayoutRtl = parcel.readInt() == 1;
                // The full-span items come back as an untyped ArrayList read with IntArrayParcel's
                // class loader.
                intListParcel.fullSpanItems = parcel.readArrayList(IntArrayParcel.class.getClassLoader());
                return intListParcel;
            }
            case 22: {
                // validateObjectHeader consumes the object header and returns the absolute
                // position where this object ends. The loop reads field headers until that
                // position.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                ArrayList arrayList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header to char keeps its low 16 bits, which are the field id;
                    // the readers are given the whole header so they can find the field's size.
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The ScanResult list carries a byte size. A size of 0 yields null.
                        // Otherwise the list is built and the position is set to its start plus
                        // size, so the next header is read right after the field however far the
                        // list reading went.
                        Parcelable.Creator<ScanResult> creator = ScanResult.CREATOR;
                        int size = SafeParcelReader.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            arrayList = null;
                        } else {
                            arrayList = parcel.createTypedArrayList(creator);
                            parcel.setDataPosition(dataPosition + size);
                        }
                    }
                }
                // Throws if the loop did not stop exactly at the end recorded by the header, for
                // example when a field's size ran past it.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Fields missing from the parcel keep their defaults: a version code of 0 and a
                // null list.
                return new ActivityRecord(versionCode, arrayList);
            }
            case 23: {
                // Missing fields default to 0 for both ints and null for the Intent. The Intent is
                // read as a size-prefixed nested parcelable through Intent.CREATOR.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                int versionCode = 0;
                int resultCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        resultCode = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SessionParcel(versionCode, resultCode, intent);
            }
            case 24: {
                // The start is recorded before the header is consumed, so the whole object can be
                // read a second time from the same place.
                int start = parcel.dataPosition();
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                ArrayList scopes = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                String obfuscatedId = null;
                String givenName = null;
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                String familyName = null;
                long expirationTime = 0;
                // Ids 1 to 12 are matched below and any other id is skipped, so the loop walks
                // every field and ends on the object's end position before the rewind.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            id = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            idToken = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            email = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            displayName = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            photoUrl = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            expirationTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            obfuscatedId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 10: {
                            Parcelable.Creator<Scope> creator = Scope.CREATOR;
                            // The scope list uses the same size-and-skip scheme as the ScanResult
                            // list: 0 means null, and otherwise the position jumps to the field's
                            // start plus its size.
                            int size = SafeParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                scopes = null;
                            } else {
                                scopes = parcel.createTypedArrayList(creator);
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        }
                        case 11:
                            givenName = SafeParcelReader.createString(parcel, header);
                            break;
                        case 12:
                            familyName = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The field constructor is not public; the library's creator reads the same fields.
                parcel.setDataPosition(start);
                // The library creator reads the same bytes from start, including the header, and
                // builds the returned account.
                return GoogleSignInAccount.CREATOR.createFromParcel(parcel);
            }
            case 25: {
                // Field 1 is a string list and field 2 a string. Each stays null when absent, and
                // they are passed in id order.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList list = null;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        list = SafeParcelReader.createStringList(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        name = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new NamedList(list, name);
            }
            case 26: {
                // The status and the BinderResult are read as nested parcelables through their own
                // creators, and each stays null if its field is absent. The BinderResult creator
                // may be this class in its default kind, but that depends on how BinderResult
                // declares CREATOR.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ParcelableStatus status = null;
                int versionCode = 0;
                BinderResult binderResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        status = SafeParcelReader.createParcelable(parcel, header, ParcelableStatus.CREATOR);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        binderResult = SafeParcelReader.createParcelable(parcel, header, BinderResult.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ResultData(versionCode, status, binderResult);
            }
            case 27: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String moduleId = null;
                String entryPoint = null;
                int status = 0;
                int serviceId = 0;
                int key = 0;
                int resultCode = 0;
                long startTime = 0;
                long endTime = 0;
                // The latency starts at -1 rather than 0, so a parcel without field 9 yields -1,
                // while the other ints and longs default to 0 and the strings to null.
                int latency = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            key = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            status = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            resultCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            startTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            endTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            moduleId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            entryPoint = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            serviceId = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 9:
                            latency = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor arguments follow field ids 1 to 9 in order.
                return new ScanResult(key, status, resultCode, startTime, endTime, moduleId, entryPoint, serviceId, latency);
            }
            case 28: {
                // Field 3 is a plain int between two nested parcelables. The constructor takes
                // them in id order: version, account, session id, sign-in account.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                Account account = null;
                GoogleSignInAccount signInAccount = null;
                int sessionId = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    } else if (field == 3) {
                        sessionId = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        signInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AccountResult(versionCode, account, sessionId, signInAccount);
            }
            default: {
                // Field 2 is read as a raw IBinder and fields 4 and 5 as booleans, both false when
                // absent. The constructor order, with the binder before the status, matches ids 1
                // to 5.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean saveDefault = false;
                boolean crossClient = false;
                ParcelableStatus status = null;
                IBinder binder = null;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        binder = SafeParcelReader.readIBinder(parcel, header);
                    } else if (field == 3) {
                        status = SafeParcelReader.createParcelable(parcel, header, ParcelableStatus.CREATOR);
                    } else if (field == 4) {
                        saveDefault = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        crossClient = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BinderResult(versionCode, binder, status, saveDefault, crossClient);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ActivityResult[i];
            case 1:
                return new SettingsParcel[i];
            case 2:
                return new TrackItem[i];
            case 3:
                return new TrackEntry[i];
            case 4:
                return new ThemeSettings[i];
            case 5:
                return new ImageSource[i];
            case 6:
                return new ImageGroup[i];
            case 7:
                return new ShareInfo[i];
            case 8:
                return new DurationValue[i];
            case 9:
                return new TagItem[i];
            case 10:
                return new PlaylistData[i];
            case 11:
                return new EventParcel[i];
            case 12:
                return new IntentRequest[i];
            case 13:
                return new PositionInfo[i];
            case 14:
                return new IntegerHolder[i];
            case 15:
                return new SizeSpec[i];
            case 16:
                return new ProgressInfo[i];
            case 17:
                return new ParcelImpl[i];
            case 18:
                return new ContactInfo[i];
            case 19:
                return new NamedValue[i];
            case 20:
                return new IntArrayParcel[i];
            case 21:
                return new IntListParcel[i];
            case 22:
                return new ActivityRecord[i];
            case 23:
                return new SessionParcel[i];
            case 24:
                return new GoogleSignInAccount[i];
            case 25:
                return new NamedList[i];
            case 26:
                return new ResultData[i];
            case 27:
                return new ScanResult[i];
            case 28:
                return new AccountResult[i];
            default:
                return new BinderResult[i];
        }
    }
}
