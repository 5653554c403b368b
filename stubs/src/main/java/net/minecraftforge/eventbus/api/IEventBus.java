// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A class subscribes its static @SubscribeEvent methods, an object its instance ones; a target registered twice is kept once. */
    void register(Object target);

    /** Calls every handler whose parameter type the event is. */
    void post(Event event);
}
