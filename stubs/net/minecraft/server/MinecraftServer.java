// Stand-in for Minecraft's server: it runs its worlds and, at the end of a tick, its listeners.
package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;

public record MinecraftServer(class_3218... worlds) {
	public Iterable<class_3218> method_3738() {
		return List.of(worlds);
	}

	public void tick() {
		ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.onEndTick(this));
	}
}
