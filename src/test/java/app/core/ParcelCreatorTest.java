/*
 * Round-trips every kind that ParcelCreator and SavedStateCreator build, plus the CREATOR fields
 * of BooleanValue and ParcelableStatus. Each case writes a parcel, either by hand in the field
 * order the reader expects or through a sample object's own writeToParcel, and reads it back
 * through the creator. The check method then requires that every byte was consumed, that writing
 * the result reproduces the same bytes, and that newArray makes arrays of the read class. The
 * tagged-format test also drives ParcelWriter directly to show how the reader treats unknown
 * fields, wrong field types and a wrong header.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.graphics.drawable.IconCompat;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    /** Reads an object from what `writer` wrote, checks all was read, and that it writes the same bytes. */
    static Parcel parcel(Consumer<Parcel> writer) {
        Parcel p = Parcel.obtain();
        writer.accept(p);
        // Rewinds to the start so the creator reads from the first byte written; without this,
        // reading would begin at the end of the data.
        p.setDataPosition(0);
        return p;
    }

    /**
     * Takes the raw Creator so that both ParcelCreator and SavedStateCreator fit. The read object
     * is cast to Parcelable for the rewrite, so a kind that builds anything else fails here with
     * ClassCastException.
     */
    static Object check(Parcelable.Creator creator, Consumer<Parcel> writer) {
        Parcel in = parcel(writer);
        Object read = creator.createFromParcel(in);
        // A reader that stops short of its fields, or reads past them, leaves the position away
        // from dataSize.
        assertEquals(in.dataSize(), in.dataPosition());
        Parcel out = Parcel.obtain();
        ((Parcelable) read).writeToParcel(out, 0);
        // Byte equality ties writer and reader together: a field read in a different order or
        // width from how it was written changes the bytes.
        assertArrayEquals(in.marshall(), out.marshall());
        // The array creator must agree with the object creator; for example, kind 2 must give a
        // TrackItem[] for a TrackItem.
        assertEquals(read.getClass(), creator.newArray(1).getClass().getComponentType());
        return read;
    }

    /**
     * Writes the value with its own writeToParcel, so that kind's creator is checked against that
     * class's writer.
     */
    static Object check(int kind, Parcelable value) {
        return check(new ParcelCreator(kind), p -> value.writeToParcel(p, 0));
    }

    /**
     * For kinds whose fields the test lays out by hand, in the order the reader takes them.
     */
    static Object check(int kind, Consumer<Parcel> writer) {
        return check(new ParcelCreator(kind), writer);
    }

    @Test
    public void plainKindsReadWhatTheirWritersWrote() throws Exception {
        // Kind 0 carries a result code and an optional Intent; the second case shows that a null
        // Intent reads back as null.
        assertEquals(3, ((ActivityResult) check(0, new ActivityResult(Activity.RESULT_OK, new Intent("a").putExtra("n", 3)))).data.getIntExtra("n", 0));
        assertNull(((ActivityResult) check(0, new ActivityResult(5, null))).data);
        // Hand-written bodies follow the read order: a null parcelable first, then one byte whose
        // value 1 reads back as checked = true.
        assertTrue(((SettingsParcel) check(1, p -> { p.writeParcelable(null, 0); p.writeByte((byte) 1); })).checked);
        TrackItem item = (TrackItem) check(2, p -> { p.writeString("back"); p.writeInt(2); });
        Bundle args = new Bundle();
        args.putString("k", "v");
        // Kind 3 reads two strings and then a Bundle, and the Bundle's contents survive the trip.
        TrackEntry entry = (TrackEntry) check(3, p -> { p.writeString("F"); p.writeString("id1"); p.writeBundle(args); });
        assertEquals("v", entry.arguments.getString("k"));
        ThemeSettings theme = new ThemeSettings(7);
        theme.textColor = 0xff00ff00;
        theme.text = "12";
        theme.locale = Locale.FRANCE;
        // Kind 4 writes and reads the locale, so FRANCE must come back equal.
        theme = (ThemeSettings) check(4, theme);
        assertEquals(Locale.FRANCE, theme.locale);
        ImageSource image = new ImageSource();
        image.uri = Uri.parse("content://x/1");
        check(5, image);
        // ImageGroup's third SizeSpec is of(5, 6), so its width reads back as 5.
        assertEquals(5, ((ImageGroup) check(6, new ImageGroup(SizeSpec.of(1, 2), SizeSpec.of(3, 4), new DurationValue(9), SizeSpec.of(5, 6), 7))).third.width);
        ShareInfo share = new ShareInfo();
        share.uri = Uri.parse("http://h/p");
        share.selected = true;
        assertTrue(((ShareInfo) check(7, share)).selected);
        TagItem tag = new TagItem();
        tag.name = "who";
        tag.count = 4;
        PlaylistData list = new PlaylistData();
        // PlaylistData nests other kinds: the TrackItem and TrackEntry read above travel inside it
        // along with a TagItem, and the items array keeps its element values.
        list.ids = new ArrayList<>(Arrays.asList("a", "b"));
        list.items = new TrackItem[] {item};
        list.position = 1;
        list.entries = new ArrayList<>(Arrays.asList(entry));
        list.tags = new ArrayList<>(Arrays.asList(tag));
        assertEquals("back", ((PlaylistData) check(10, list)).items[0].name);
        // EventParcel reads a string, a long and a possibly null Bundle; the long comes back as
        // timeMs.
        assertEquals(5L, ((EventParcel) check(11, p -> { p.writeString("e"); p.writeLong(5); p.writeBundle(null); })).timeMs);
        PositionInfo position = new PositionInfo();
        position.anchorFromEnd = true;
        assertTrue(((PositionInfo) check(13, position)).anchorFromEnd);
        // The value is written with writeValue, tagged with its type, and comes back as Integer 8.
        assertEquals(Integer.valueOf(8), ((IntegerHolder) check(14, p -> { p.writeParcelable(null, 0); p.writeValue(8); })).value);
        assertEquals(4, ((SizeSpec) check(15, SizeSpec.of(3, 4))).height);
        assertEquals(40, ((ProgressInfo) check(16, p -> { p.writeParcelable(null, 0); p.writeInt(40); })).progress);
        // Kind 17 wraps a versioned parcelable, and the IconCompat inside keeps its TYPE_DATA type
        // through the trip.
        assertEquals(IconCompat.TYPE_DATA, ((IconCompat) ((ParcelImpl) check(17, new ParcelImpl(IconCompat.createWithData(new byte[] {1, 2}, 0, 2)))).getVersionedParcel()).getType());
        ContactInfo contact = new ContactInfo();
        contact.number = "555";
        contact.position = 2;
        assertEquals("555", ((ContactInfo) check(18, contact)).number);
        NamedValue named = (NamedValue) check(19, new NamedValue("key", "value"));
        assertEquals(List.of("key", "value"), List.of(named.key, named.value));
        IntArrayParcel span = new IntArrayParcel();
        span.position = 6;
        span.gapPerSpan = new int[] {1, 2};
        assertArrayEquals(new int[] {1, 2}, ((IntArrayParcel) check(20, span)).gapPerSpan);
        // An IntArrayParcel with no gapPerSpan set reads back with null, not with an empty array.
        assertNull(((IntArrayParcel) check(20, new IntArrayParcel())).gapPerSpan);
        IntListParcel grid = new IntListParcel();
        grid.spanOffsetsSize = 2;
        grid.spanOffsets = new int[] {4, 5};
        grid.lastLayoutRtl = true;
        grid.fullSpanItems = new ArrayList<>(Arrays.asList(span));
        // IntListParcel nests the IntArrayParcel above in fullSpanItems, and that item's position
        // 6 survives.
        assertEquals(6, ((IntArrayParcel) ((IntListParcel) check(21, grid)).fullSpanItems.get(0)).position);
        // IntentSender's IBinder constructor is reached through reflection to get a sender that
        // wraps a local Binder.
        IntentSender sender = IntentSender.class.getConstructor(IBinder.class).newInstance(new Binder());
        // Kind 12 is read without check's byte comparison; only the fields that were read are
        // compared.
        IntentRequest read = (IntentRequest) new ParcelCreator(12).createFromParcel(parcel(p -> new IntentRequest(sender, new Intent("fill"), 1, 2).writeToParcel(p, 0)));
        assertEquals(sender, read.intentSender);
        assertEquals(List.of("fill", 1, 2), List.of(read.fillInIntent.getAction(), read.flagsMask, read.flagsValues));
        Parcel noSender = parcel(p -> new IntentRequest(null, null, 1, 2).writeToParcel(p, 0));
        // A request written with no sender makes the reader throw NullPointerException instead of
        // returning an object.
        assertThrows(NullPointerException.class, () -> new ParcelCreator(12).createFromParcel(noSender));
    }

    @Test
    public void taggedKindsReadWhatTheirWritersWrote() {
        ScanResult scan = new ScanResult(1, 2, 3, 4L, 5L, "m", null, 8, 9);
        // ActivityRecord carries a list of ScanResult, and the nested element keeps its module id
        // "m".
        ActivityRecord record = (ActivityRecord) check(22, new ActivityRecord(1, Arrays.asList(scan)));
        assertEquals("m", record.records.get(0).moduleId);
        assertEquals(4, ((SessionParcel) check(23, new SessionParcel(1, 4, new Intent("i")))).resultCode);
        // A GoogleSignInAccount built from a plain Account round-trips through kind 24 with its
        // email intact.
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account("a@b.c", "com.google"));
        assertEquals("a@b.c", ((GoogleSignInAccount) check(24, account)).getEmail());
        assertEquals(Arrays.asList("x", "y"), ((NamedList) check(25, new NamedList(Arrays.asList("x", "y"), "n"))).list);
        ParcelableStatus status = new ParcelableStatus(16, "busy");
        // ResultData holds a status and also a BinderResult that holds the same status; the nested
        // message and both flags must survive.
        ResultData data = (ResultData) check(26, new ResultData(1, status, new BinderResult(2, null, status, true, false)));
        assertEquals("busy", data.binderResult.status.message);
        assertTrue(data.binderResult.saveDefault && !data.binderResult.crossClient);
        // A ResultData built with a null status reads back with a null status.
        assertNull(((ResultData) check(26, new ResultData(1, null, null))).status);
        // Kind 27 builds a ScanResult directly, apart from its use inside ActivityRecord.
        assertEquals(7, ((ScanResult) check(27, new ScanResult(7, 0, 0, 0, 0, null, "e", 0, -1))).key);
        assertEquals("a@b.c", ((AccountResult) check(28, new AccountResult(2, account.getAccount(), 5, account))).account.name);
        // A negative kind, -1, is also accepted and yields a BinderResult.
        assertEquals(3, ((BinderResult) check(-1, new BinderResult(3, null, null, false, true))).versionCode);
        // These two classes are checked through their own CREATOR fields rather than through
        // ParcelCreator.
        assertTrue(((BooleanValue) check(BooleanValue.CREATOR, p -> new BooleanValue(true).writeToParcel(p, 0))).value);
        assertEquals(16, ((ParcelableStatus) check(ParcelableStatus.CREATOR, p -> status.writeToParcel(p, 0))).statusCode);
    }

    @Test
    public void taggedReaderSkipsUnknownFieldsKeepsDefaultsAndRejectsBadHeaders() {
        // Hand-builds a tagged object: beginHeader opens it and finishHeader closes it. Between
        // them, fields are written out of id order (1, 40, 5), including id 40, which the reader
        // has no field for.
        Parcel p = parcel(q -> {
            int object = ParcelWriter.beginHeader(q, 20293);
            ParcelWriter.writeInt(q, 1, 11);
            ParcelWriter.writeString(q, 40, "later field");
            ParcelWriter.writeLong(q, 5, 99L);
            ParcelWriter.finishHeader(q, object);
        });
        // Field 40 is unknown to ScanResult and is skipped, while field 5 still arrives as
        // endTime.
        ScanResult scan = (ScanResult) new ParcelCreator(27).createFromParcel(p);
        // latency was never written, so it keeps its default of -1.
        assertEquals(List.of(11, 99L, -1), List.of(scan.key, scan.endTime, scan.latency));
        // Skipping the unknown field still leaves the whole parcel consumed.
        assertEquals(p.dataSize(), p.dataPosition());
        // Field 1 holds a long where ScanResult reads an int, and the reader throws.
        Parcel longAsInt = parcel(q -> { int object = ParcelWriter.beginHeader(q, 20293); ParcelWriter.writeLong(q, 1, 1L); ParcelWriter.finishHeader(q, object); });
        assertThrows(RuntimeException.class, () -> new ParcelCreator(27).createFromParcel(longAsInt));
        // A leading word other than what beginHeader writes is rejected with a RuntimeException.
        Parcel notObject = parcel(q -> { q.writeInt(0x00040001); q.writeInt(1); });
        assertThrows(RuntimeException.class, () -> BooleanValue.CREATOR.createFromParcel(notObject));
    }

    @Test
    public void savedStateKindsReadWhatTheirWritersWrote() {
        // Kind 0 with a null super state returns the shared EMPTY_STATE instance itself, not a
        // copy.
        assertSame(SavedStateBase.EMPTY_STATE, new SavedStateCreator(0).createFromParcel(parcel(p -> p.writeParcelable(null, 0))));
        Parcel nonEmpty = parcel(p -> p.writeParcelable(SizeSpec.of(1, 1), 0));
        // Kind 0 accepts only an empty super state. A real one, read with a class loader that can
        // load SizeSpec, makes it throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new SavedStateCreator(0).createFromParcel(nonEmpty, SizeSpec.class.getClassLoader()));
        Bundle bundle = new Bundle();
        bundle.putInt("b", 1);
        // Each kind's fields after the base state, by kind.
        Consumer<Parcel>[] bodies = new Consumer[] {
            null,
            (Consumer<Parcel>) p -> { p.writeInt(12); p.writeInt(1); },
            (Consumer<Parcel>) p -> p.writeInt(1),
            (Consumer<Parcel>) p -> p.writeBundle(bundle),
            (Consumer<Parcel>) p -> { p.writeInt(3); p.writeInt(0); },
            (Consumer<Parcel>) p -> { p.writeLong(9L); p.writeInt(4); },
            (Consumer<Parcel>) p -> p.writeBundle(bundle),
            (Consumer<Parcel>) p -> p.writeInt(1),
            (Consumer<Parcel>) p -> { p.writeInt(4); p.writeInt(100); },
            (Consumer<Parcel>) p -> { android.text.TextUtils.writeToParcel("bad", p, 0); p.writeInt(1); },
            (Consumer<Parcel>) p -> p.writeInt(1),
            (Consumer<Parcel>) p -> { p.writeInt(5); p.writeInt(2); p.writeParcelable(bundle, 0); },
        };
        // Kinds 1 to 10 each write a null super state before their own body and must read it back
        // as EMPTY_STATE. Index 0 of bodies is unused because kind 0 has no body.
        for (int kind = 1; kind < 11; kind++) {
            Consumer<Parcel> body = bodies[kind];
            SavedStateBase state = (SavedStateBase) check(new SavedStateCreator(kind), p -> { p.writeParcelable(null, 0); body.accept(p); });
            assertSame(SavedStateBase.EMPTY_STATE, state.superState);
        }
        // Kind 11 gets a non-empty super state: a ProgressInfo read from its own hand-made parcel.
        // Its body follows: two ints and a Bundle, with currentItem coming from the second int, 2.
        PagerSavedState pager = (PagerSavedState) check(new SavedStateCreator(11), p -> { p.writeParcelable(new ProgressInfo(parcel(q -> { q.writeParcelable(null, 0); q.writeInt(0); })), 0); bodies[11].accept(p); });
        assertEquals(2, pager.currentItem);
        assertEquals(1, ((Bundle) pager.adapterState).getInt("b"));
        // Unlike kinds 1 to 10, this kind keeps the written ProgressInfo as its super state
        // instead of EMPTY_STATE.
        assertTrue(pager.superState instanceof ProgressInfo);
    }
}
