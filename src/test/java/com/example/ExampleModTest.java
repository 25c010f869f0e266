/*
 * Checks which stone blocks the mod turns into falling entities in one server tick: each test
 * builds blocks in a fresh world, and tick() adds a player, fires the end-tick listeners and
 * returns the falling positions in spawn order.
 */
package com.example;

import static org.junit.Assert.assertEquals;

import java.util.List;

import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import org.junit.BeforeClass;
import org.junit.Test;

public class ExampleModTest {
	private static final class_2680 STONE = class_2246.field_10340.method_9564();
	/**
	 * JUnit creates a new instance per test, so each test starts with an empty world.
	 */
	private final class_3218 world = new class_3218();

	@BeforeClass
	public static void load() {
		// Runs once, since tick listeners sit in one static list shared by every test.
		new ExampleMod().onInitialize();
	}

	// A player at y 64 scans y 32 and up, so a pillar from y 31 stands.
	private List<class_2338> tick() {
		world.method_18456().add(new class_1657(new class_2338(0, 64, 0)));
		new MinecraftServer(world).tick();
		return world.entities.stream().map(falling -> falling.pos).toList();
	}

	private void put(class_2680 state, int x, int y, int z) {
		world.method_8501(new class_2338(x, y, z), state);
	}

	private void pillar(int x, int z, int top) {
		for (int y = 31; y <= top; y++) put(STONE, x, y, z);
	}

	@Test
	public void floatingStoneFallsAndColumnStays() {
		pillar(2, 0, 70);
		put(STONE, -2, 70, 0);
		assertEquals(List.of(new class_2338(-2, 70, 0)), tick());
		class_1540 falling = world.entities.get(0);
		assertEquals(STONE, falling.state);
		assertEquals(List.of(0.0, -0.05, 0.0), List.of(falling.velocityX, falling.velocityY, falling.velocityZ));
		assertEquals(0, falling.field_7192);
		assertEquals(class_2246.field_10124, world.method_8320(new class_2338(-2, 70, 0)).method_26204());
		assertEquals(STONE, world.method_8320(new class_2338(2, 70, 0)));
	}

	@Test
	public void support() {
		pillar(0, 0, 40);
		// A beam off the pillar top; only its tip at x 32 should fall.
		for (int x = 1; x <= 32; x++) put(STONE, x, 40, 0);
		pillar(0, 20, 69);
		for (int x = -10; x < 10; x++) {
			for (int z = 10; z < 30; z++) put(STONE, x, 70, z);
		}
		// Floating sand and gravel should not become falling entities here.
		put(class_2246.field_10102.method_9564(), -5, 50, -5);
		put(class_2246.field_10255.method_9564(), -6, 50, -5);
		assertEquals(List.of(new class_2338(32, 40, 0)), tick());
	}

	@Test
	public void reach() {
		put(STONE, 33, 64, 0);
		put(STONE, -32, 64, 0);
		put(STONE, 5, 64, 5);
		// This entity keeps that stone from spawning a second one and stays first in the list.
		class_1540.method_40005(world, new class_2338(5, 64, 5), STONE);
		assertEquals(List.of(new class_2338(5, 64, 5), new class_2338(-32, 64, 0)), tick());
	}
}
