// Stand-in for Minecraft's ServerPlayer: a player on the server; keeps the chat lines sent to it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final List<Component> messages = new ArrayList<>();

    public ServerPlayer(ServerLevel level, String name) {
        super(EntityType.PLAYER, level, name);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public void m_213846_(Component message) {
        messages.add(message);
    }

    public List<Component> getMessages() {
        return messages;
    }
}
