/*
 * Calls each factory's get() with providers that return fixed objects, then checks which object
 * ends up in which field of the result. The int passed last picks the mode in ObjectFactory,
 * RequestFactory and HeldValueSupplier.
 */
package app.core;

import static org.junit.Assert.*;

import java.util.List;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoriesTest {
    /**
     * Wraps a constant as a provider; of(null) fills arguments the test does not inspect.
     */
    static Provider2 of(Object value) {
        return () -> value;
    }

    @Test
    public void sharedComponentFactoryHandsEachProviderToItsPart() {
        Provider2 none = of(null);
        Executor executor = Runnable::run;
        PingSender ping = new PingSender() { };
        // Only the sixth provider, the executor, and the seventeenth, the ping sender, return
        // objects. The rest return null, so a mixed-up position fails an assertSame.
        SharedComponent built = (SharedComponent) new SharedComponentFactory(none, none, none, none, none, of(executor),
                none, none, none, none, none, none, none, none, none, none, of(ping), none).get();
        assertSame(executor, built.executor);
        assertSame(ping, built.pingSender);
    }

    @Test
    public void pairedFactoryBuildsTheBindingItsKindNames() {
        Workspace workspace = new Workspace();
        ComponentHolder holder = new ComponentHolder(0);
        holder.payload = workspace;
        Registry registry = new Registry() { };
        ConfigBinding config = (ConfigBinding) new PairedFactory(new ComponentRef(holder), of(ConfigHolder2.INSTANCE)).get();
        assertSame(workspace, config.workspace);
        assertSame(ConfigHolder2.INSTANCE, config.config);
        // With the registry provider first and the ComponentRef second, get builds a
        // RegistryBinding rather than a ConfigBinding.
        RegistryBinding binding = (RegistryBinding) new PairedFactory(of(registry), new ComponentRef(holder)).get();
        assertSame(registry, binding.registry);
    }

    @Test
    public void objectFactoryModes() {
        Session2 session = new Session2();
        Snapshot snapshot = (Snapshot) new ObjectFactory(() -> session, of(ConfigHolder2.INSTANCE), of(null), 0).get();
        assertSame(session, snapshot.session);
        // Mode 0 builds a Snapshot holding the session, a maxAge of 2147483647 and the default ad
        // slot.
        assertEquals(2147483647L, snapshot.maxAge);
        assertSame(Defaults.adSlot, snapshot.slot);
        // In mode 1 the list decides: with "3" the session comes back, with "29" the object from
        // the second provider.
        assertSame(session, new ObjectFactory(() -> session, of(snapshot), of(List.of("3")), 1).get());
        assertSame(snapshot, new ObjectFactory(() -> session, of(snapshot), of(List.of("29")), 1).get());
    }

    @Test
    public void requestFactoryKinds() {
        Config config = new Config(0);
        RequestFactory requests = new RequestFactory(() -> config, 0);
        Request first = (Request) requests.get(), second = (Request) requests.get();
        assertEquals("native", first.format);
        assertSame(config, first.config);
        assertNotEquals(first.id, second.id);
        Session session = (Session) new RequestFactory(() -> config, 1).get();
        assertSame(Defaults.sessionConfig, session.sessionConfig);
    }

    @Test
    public void valueSupplierUnwrapsTheHeldValue() {
        ValueHolder held = new ValueHolder(0);
        held.data = "v";
        EventBuilder builder = new EventBuilder(null, 0, held);
        assertEquals("v", new HeldValueSupplier(builder, 0).get());
        assertSame(held, new HeldValueSupplier(builder, 2).get());
        // Modes 0 and 2 gave the held data and the holder itself; once the payload is cleared,
        // mode 1 gives null.
        builder.payload = null;
        assertNull(new HeldValueSupplier(builder, 1).get());
    }
}
