/*
 * Checks small pieces of app logic one at a time under the Robolectric runner, each test building
 * its object by hand, setting fields directly and asserting on the output. The pieces covered are
 * a core cipher routine, subtitle format parsing, value-type equality and printing, a map that
 * caches its hash, a static message pool and a reflective observer registry. Further tests cover
 * per-type condition filters, counted step groups, dispatch by method number, a reflective
 * creator, keyed wrappers, an event notifier, a disposable holder and a layout barrier. The
 * message-pool test clears the static pool before and after it runs so no other test sees leftover
 * entries.
 */
package app.core;

import static org.junit.Assert.*;

import android.os.Build;

import java.lang.reflect.Method;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiftedLogicTest {
    @Test
    public void hChaChaGivesTheDraftTestVector() {
        byte[] key = new byte[32];
        for (int i = 0; i < 32; i++) key[i] = (byte) i;
        byte[] nonce = {0, 0, 0, 9, 0, 0, 0, 0x4a, 0, 0, 0, 0, 0x31, 0x41, 0x59, 0x27};
        int[] out = ChaChaCore.hChaCha(ChaChaCore.toIntArray(key), ChaChaCore.toIntArray(nonce));
        assertArrayEquals(new int[] {0x423b4182, 0xfe7bb227, 0x50420ed3, 0x737d878a,
                0xd5e4f9a0, 0x53a8748a, 0x13c42ec1, 0xdcecd326}, out);
        // A 5-byte input is rejected with IllegalArgumentException instead of being converted.
        assertThrows(IllegalArgumentException.class, () -> ChaChaCore.toIntArray(new byte[5]));
    }

    @Test
    public void assFormatFindsColumnsAndChecksMask() {
        // Column names match despite "START" being upper case and "End " carrying spaces, giving
        // Start 1, End 2, Style 3, Text 4 and a field count of 5.
        AssDialogueFormat f = AssDialogueFormat.parse("Format: Layer, START, End ,Style, Text");
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), Arrays.asList(f.startIndex, f.endIndex, f.styleIndex, f.textIndex, f.fieldCount));
        // With no End column, parse returns null rather than a partial format; a line that is not
        // a Format line throws instead.
        assertNull(AssDialogueFormat.parse("Format: Start, Style, Text"));
        assertThrows(IllegalArgumentException.class, () -> AssDialogueFormat.parse("Dialogue: 0"));

        // Only startIndex changes across the three matchesMask calls, so each change in the result
        // comes from that value alone.
        f.startIndex = 2; // text == end
        assertFalse(f.matchesMask());
        f.startIndex = 1 | 0x100; // text > end and fieldCount > end
        assertTrue(f.matchesMask());
        f.startIndex = 0x4000; // fieldCount < style
        assertFalse(f.matchesMask());
    }

    /**
     * Key subclass whose toString gives a readable name for TypedKey's printed form; equals is not
     * overridden, so two NamedKeys with the same name stay unequal.
     */
    static class NamedKey extends Key {
        final String name;
        NamedKey(String name) { this.name = name; }
        @Override public String toString() { return name; }
    }

    @Test
    public void valueTypesCompareAndPrint() {
        UpdateOp move = op(8, 1, 2);
        // For command 8, op(8, 1, 2) equals op(8, 2, 1), so start and count count as an unordered
        // pair there; for command 2 a count of 3 against 4 makes the ops unequal.
        assertEquals(move, op(8, 2, 1));
        assertNotEquals(move, op(1, 2, 1));
        assertNotEquals(op(2, 1, 3), op(2, 1, 4));
        // Command 8 prints as "mv" with positionStart as s, itemCount as c and a null payload;
        // command 3 prints "??".
        assertTrue(move.toString().endsWith("[mv,s:1c:2,p:null]"));
        assertTrue(op(3, 0, 0).toString().contains("[??,"));

        assertEquals(new TopicsRequest(true), new TopicsRequest(true));
        assertNotEquals(new TopicsRequest(true), new TopicsRequest(false));
        assertTrue(new TopicsRequest(true).toString().endsWith("shouldRecordObservation=true"));

        Key k = new NamedKey("k1");
        assertEquals(new TypedKey(String.class, k), new TypedKey(String.class, k));
        assertNotEquals(new TypedKey(Integer.class, k), new TypedKey(String.class, k));
        // TypedKey equality needs the same class and the very same Key instance, because NamedKey
        // keeps identity equality.
        assertNotEquals(new TypedKey(String.class, new NamedKey("k1")), new TypedKey(String.class, k));
        assertEquals("String, object identifier: k1", new TypedKey(String.class, k).toString());
    }

    /**
     * Builds an UpdateOp by setting its three public fields, since the test needs no constructor.
     */
    private static UpdateOp op(int cmd, int start, int count) {
        UpdateOp op = new UpdateOp();
        op.cmd = cmd;
        op.positionStart = start;
        op.itemCount = count;
        return op;
    }

    @Test
    public void hashCachingMapForgetsItsHashOnEveryChange() {
        // Every put, remove, setValueAt and clear must change the reported hash, so a cached value
        // cannot outlive a mutation.
        HashCachingMap map = new HashCachingMap();
        map.put("a", 1);
        int one = map.hashCode();
        map.put("b", 2);
        int two = map.hashCode();
        assertNotEquals(one, two);
        map.remove("b");
        // Removing "b" brings the map back to one entry, and the hash matches the first reading
        // again.
        assertEquals(one, map.hashCode());
        // Replaces the value at index 0 (key "a") in place, so the map must hash like a fresh map
        // holding a→5.
        map.setValueAt(0, 5);
        HashCachingMap same = new HashCachingMap();
        same.put("a", 5);
        assertEquals(same.hashCode(), map.hashCode());
        map.clear();
        assertEquals(0, map.hashCode());
    }

    @Test
    public void messagePoolReusesUpToFifty() {
        // MESSAGE_POOL is static and shared, so it is emptied first to make the size checks exact.
        HandlerMessagePool.MESSAGE_POOL.clear();
        PooledMessage first = HandlerMessagePool.obtain();
        HandlerMessagePool.recycle(first);
        // The next obtain returns the recycled instance; that empties the pool, so the obtain
        // after it builds a new message.
        assertSame(first, HandlerMessagePool.obtain());
        assertNotSame(first, HandlerMessagePool.obtain());
        // Sixty recycles leave exactly 50 pooled, and the extra ten are dropped.
        for (int i = 0; i < 60; i++) HandlerMessagePool.recycle(new PooledMessage());
        assertEquals(50, HandlerMessagePool.MESSAGE_POOL.size());

        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        // obtainMessage fills what, obj and the target handler of the wrapped android.os.Message.
        PooledMessage m = new HandlerMessagePool(handler).obtainMessage(7, "x");
        assertEquals(Arrays.asList(7, "x", handler), Arrays.asList(m.message.what, m.message.obj, m.message.getTarget()));
        HandlerMessagePool.MESSAGE_POOL.clear();
    }

    /**
     * The class and its methods are public because getMethod finds only public methods, and the
     * registry invokes them from another class.
     */
    public static class Observer extends ObserverTarget {
        final List<String> calls = new ArrayList<>();
        public void none() { calls.add("none"); }
        public void source(EventSource s) { calls.add("source"); }
        public void both(EventSource s, ObserverEvent e) { calls.add("both"); }
        public void fails() { throw new IllegalStateException("boom"); }
    }

    @Test
    public void observerRegistryGroupsByEventAndCallsLastFirst() throws Exception {
        ObserverEvent start = new ObserverEvent();
        ObserverEvent stop = new ObserverEvent();
        // The first constructor argument matches how many parameters each method declares: 0 for
        // none, 1 for source, 2 for both.
        ObserverMethod none = new ObserverMethod(0, Observer.class.getMethod("none"));
        ObserverMethod both = new ObserverMethod(2, Observer.class.getMethod("both", EventSource.class, ObserverEvent.class));
        // Raw map from each ObserverMethod to its event; the registry regroups it into one list
        // per event, giving start two entries and stop one.
        HashMap methods = new HashMap();
        methods.put(none, start);
        methods.put(both, start);
        methods.put(new ObserverMethod(1, Observer.class.getMethod("source", EventSource.class)), stop);
        ObserverRegistry registry = new ObserverRegistry(methods);
        assertEquals(2, ((List) registry.methodListeners.get(start)).size());
        assertEquals(1, ((List) registry.methodListeners.get(stop)).size());

        Observer target = new Observer();
        // The list is invoked from its end, so "both" runs before "none".
        ObserverRegistry.invokeObservers(Arrays.asList(none, both), new EventSource(), start, target);
        assertEquals(Arrays.asList("both", "none"), target.calls);
        // An exception thrown inside an observer comes out as a RuntimeException whose cause is
        // the original IllegalStateException; the null source is fine because "fails" takes no
        // arguments.
        RuntimeException e = assertThrows(RuntimeException.class, () -> ObserverRegistry.invokeObservers(
                Arrays.asList(new ObserverMethod(0, Observer.class.getMethod("fails"))), null, start, target));
        assertTrue(e.getCause() instanceof IllegalStateException);
    }

    @Test
    public void conditionFilterPerType() {
        FilterState c = new FilterState();
        c.requiresCharging = true;
        c.requiredNetworkType = 6;
        FilterTarget item = new FilterTarget(c);
        boolean[] has = new boolean[5];
        // Types 0 to 4 are probed on the same item: only type 0 reports a constraint, and type 3
        // does so only on SDK 30 and above.
        for (int type = 0; type < 5; type++) has[type] = new ConditionFilter(null, type).hasConstraint(item);
        assertArrayEquals(new boolean[] {true, false, false, Build.VERSION.SDK_INT >= 30, false}, has);
        assertTrue(new ConditionFilter(null, 0).isConstrained(false));
        FilterState net = new FilterState();
        // A connected, metered network constrains types 2 and 3; once it is validated and
        // unmetered, neither type is constrained.
        net.connected = net.metered = true;
        assertTrue(new ConditionFilter(null, 2).isConstrained(net) && new ConditionFilter(null, 3).isConstrained(net));
        net.validated = true;
        net.metered = false;
        assertFalse(new ConditionFilter(null, 2).isConstrained(net) || new ConditionFilter(null, 3).isConstrained(net));
    }

    @Test
    public void countingSubscriptionStartsOnceAndEndsAfterTheLastStep() {
        List<String> log = new ArrayList<>();
        StepGroup group = new StepGroup() {
            @Override public void start() { log.add("start"); }
            @Override public void end() { log.add("end"); }
        };
        // The group waits for two steps to end before it ends.
        group.pendingCount = 2;
        CountingSubscription counter = new CountingSubscription();
        counter.target = group;
        Step a = new Step(), b = new Step();
        a.addListener(counter);
        b.addListener(counter);
        // Both steps start but the group's start runs once, and its end runs only after the second
        // step ends; started is then false again.
        a.start();
        b.start();
        a.end();
        assertEquals(Arrays.asList("start"), log);
        b.end();
        assertEquals(Arrays.asList("start", "end"), log);
        assertFalse(group.started);

        Step next = new Step() {
            @Override public void play() { log.add("next"); }
        };
        Step first = new Step();
        // A CountingSubscription built around a follower step plays that step when the first step
        // plays, and then removes itself from the first step's listeners.
        first.addListener(new CountingSubscription(next));
        first.play();
        assertEquals("next", log.get(2));
        assertTrue(first.listeners.isEmpty());
    }

    @Test
    public void protoMessageDispatchesByMethodNumber() {
        ProtoMessage message = new ProtoMessage();
        // Method numbers map to distinct results: 1 gives byte 1, 6 the registered default
        // instance, 4 a new instance, 3 schema info holding the default, and 7 the same object on
        // each call. Method 2 with a null argument throws NullPointerException.
        assertEquals((byte) 1, message.dispatch(1, null));
        Object defaultInstance = message.dispatch(6, null);
        assertSame(LiteMessageBase.defaultInstances.get(ProtoMessage.class), defaultInstance);
        assertNotSame(defaultInstance, message.dispatch(4, null));
        assertSame(defaultInstance, ((RawSchemaInfo) message.dispatch(3, null)).defaultInstance);
        assertSame(message.dispatch(7, null), message.dispatch(7, null));
        assertThrows(NullPointerException.class, () -> message.dispatch(2, null));
    }

    public static Object make(Class type) {
        return "made " + type.getSimpleName();
    }

    @Test
    public void reflectiveCreatorRefusesAbstractTypes() throws Exception {
        Method make = LiftedLogicTest.class.getMethod("make", Class.class);
        ReflectiveInstanceCreator creator = new ReflectiveInstanceCreator(make, null);
        assertEquals("made String", creator.createInstance(String.class));
        // Runnable is an interface, so createInstance fails with AssertionError rather than
        // calling make.
        assertThrows(AssertionError.class, () -> creator.createInstance(Runnable.class));
    }

    @Test
    public void keyedWrapperHandsItselfToTheCollectorAndRekeys() {
        Node key = new Node();
        AbstractKeyedWrapper wrapper = new AbstractKeyedWrapper(key) { };
        // The collector receives the wrapper itself as the result, so comparing its key with the
        // original node shows which key the wrapper carries.
        Listener collector = (arg, result) -> arg + "@" + (result.getKey() == key);
        assertEquals("x@true", wrapper.accept("x", collector));
        Node other = new Node();
        Result rekeyed = wrapper.withKey(other);
        assertSame(other, rekeyed.getKey());
        assertEquals("y@false", rekeyed.accept("y", collector));
        // The inner wrapper, keyed to other, runs first and gives "z@false"; the outer wrapper,
        // keyed to key, then appends "@true".
        Pipeline chain = wrapper.wrap(wrapper.wrapKey(other));
        assertEquals("z@false@true", chain.apply("z", collector));
    }

    @Test
    public void lastItemNotifierTagsTheEventWithTheLastPeriod() {
        EventSource source = new EventSource();
        ItemList periods = new ItemList();
        source.collector.tracker.data = periods;
        List<Object> sent = new ArrayList<>();
        source.collector.listener = sent::add;
        new LastItemNotifier(source, 3, 10L, 20L).run();
        // With an empty period list the event's request carries a null period.
        assertNull(((SampleEvent) sent.get(0)).request.period);

        PeriodKey last = new PeriodKey();
        periods.items.add(new PeriodKey());
        periods.items.add(last);
        new LastItemNotifier(source, 4, 30L, 40L).run();
        SampleEvent event = (SampleEvent) sent.get(1);
        // With two periods the last one is attached, and index, start and end times are copied
        // from the constructor arguments.
        assertSame(last, event.request.period);
        assertEquals(Arrays.asList(4, 30L, 40L), Arrays.asList(event.index, event.startTime, event.endTime));
        // The same request object is also stored in the collector's eventInfos under key 1006.
        assertSame(event.request, source.collector.eventInfos.get(1006));
    }

    @Test
    public void disposableHolderReleasesAndEmptiesItsItems() {
        List<String> released = new ArrayList<>();
        DisposableHolder holder = new DisposableHolder();
        // The null gap and needsCompaction = true check that dispose skips empty slots and
        // releases the rest in order.
        holder.items.values = new Object[] {(DisposableItem) () -> released.add("a"), null, (DisposableItem) () -> released.add("b")};
        holder.items.count = 3;
        holder.items.needsCompaction = true;
        holder.dispose();
        assertEquals(Arrays.asList("a", "b"), released);
        assertEquals(0, holder.items.size());
        // After dispose the array keeps its length of 3, with every slot nulled.
        assertArrayEquals(new Object[3], holder.items.values);
    }

    @Test
    public void barrierTakesTheOuterEdgeOfVisibleWidgets() {
        BarrierWidget widget = new BarrierWidget();
        widget.barrierType = 1;
        widget.margin = 4;
        LayoutWidget a = new LayoutWidget();
        LayoutWidget b = new LayoutWidget();
        LayoutWidget gone = new LayoutWidget();
        gone.visibility = 8;
        // The gone widget (visibility 8) is excluded because gone widgets are not allowed, which
        // leaves two dependencies.
        widget.allowsGoneWidgets = false;
        widget.widgets = new LayoutWidget[] {a, b, gone};
        widget.widgetsCount = 3;
        BarrierConstraint barrier = new BarrierConstraint(widget);
        barrier.addDependencies();
        assertEquals(5, barrier.anchor.type);
        assertEquals(2, barrier.anchor.dependencies.size());
        a.horizontal.end.setValue(30);
        b.horizontal.end.setValue(50);
        // Barrier type 1 takes the larger end edge plus the margin: max(30, 50) + 4 = 54, and the
        // same value is written to the widget's horizontal start.
        assertEquals(54, barrier.anchor.value);
        assertEquals(54, widget.horizontal.start.value);
        barrier.applyToWidget();
        assertEquals(54, widget.resolvedX);
        // The barrier does not report itself resolvable here, even after its value has been set.
        assertFalse(barrier.canResolve());

        widget.barrierType = 0;
        barrier.applyConstraints(null);
        // Barrier type 0 takes the smaller edge: 30 + 4 = 34.
        assertEquals(34, barrier.anchor.value);
    }
}
