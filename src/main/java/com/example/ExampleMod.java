package com.example;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_3218;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExampleMod implements ModInitializer {
	public static final String MOD_ID = "voxelfall";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	private static final int RADIUS = 32;
	private static final int HEIGHT = 32;
	private static final double FALL_SPEED = -0.05;

	@Override
	public void onInitialize() {
		LOGGER.info("Optimized gravity mod with chunk-based checks active!");

		// Runs after every server tick, once per player in each world, so areas where player boxes
		// overlap are scanned once for each player.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			for (class_3218 world : server.method_3738()) {
				for (class_1657 player : world.method_18456()) {
					tickLoadedChunksAroundPlayer(world, player);
				}
			}
		});
	}

	// This method loops through all chunks within a certain radius of each player and checks the blocks in those chunks (but only within the player's RADIUS/HEIGHT box)
	private void tickLoadedChunksAroundPlayer(class_3218 world, class_1657 player) {
		class_1923 playerChunkPos = new class_1923(player.method_24515());

		// With RADIUS 32 this 5x5 grid always covers the box: a player at local x 15 of chunk c
		// reaches c*16-17 through c*16+47, which lies inside chunks c-2 to c+2.
		int chunkRadius = 2; // Active chunk radius around player

		for (int dx = -chunkRadius; dx <= chunkRadius; dx++) {
			for (int dz = -chunkRadius; dz <= chunkRadius; dz++) {
				if (world.method_8497(playerChunkPos.field_9181 + dx, playerChunkPos.field_9180 + dz) != null) {
					// Calculate the bounds of the player's box within this chunk
					int startX = Math.max(0, player.method_24515().method_10263() - RADIUS - (playerChunkPos.field_9181 + dx) * 16);
					int endX = Math.min(15, player.method_24515().method_10263() + RADIUS - (playerChunkPos.field_9181 + dx) * 16);

					int startZ = Math.max(0, player.method_24515().method_10260() - RADIUS - (playerChunkPos.field_9180 + dz) * 16);
					int endZ = Math.min(15, player.method_24515().method_10260() + RADIUS - (playerChunkPos.field_9180 + dz) * 16);

					// Loop through the block positions in this chunk
					for (int x = startX; x <= endX; x++) {
						// Clamp Y coordinates between 0 and 255
						for (int y = Math.max(0, player.method_24515().method_10264() - HEIGHT); y <= Math.min(255, player.method_24515().method_10264() + HEIGHT); y++) {
							for (int z = startZ; z <= endZ; z++) {
								// Converts a chunk-local offset back to a world coordinate, e.g.
								// chunk -3, local 5 gives -43.
								class_2338 pos = new class_2338((playerChunkPos.field_9181 + dx) * 16 + x, y, (playerChunkPos.field_9180 + dz) * 16 + z);
								// Up to 65x65x65, or about 274,000, positions are checked per
								// player per tick.
								fallBlockIfUnsupported(world, pos);
							}
						}
					}
				}
			}
		}
	}


	private void fallBlockIfUnsupported(class_3218 world, class_2338 pos) {
		// Skip unstable blocks
		class_2248 block = world.method_8320(pos).method_26204();
		if (block == class_2246.field_10102 || block == class_2246.field_10255 || block == class_2246.field_10124) return;

		// Skip if there's a falling block here
		if (!world.method_8390(class_1540.class, new class_238(pos), e -> true).isEmpty()) return;

		// Recursive support check
		if (!isSupported(world, pos, new HashMap<>(), RADIUS)) {
			// The current state is read before the position is overwritten.
			class_1540 falling = class_1540.method_40005(world, pos, world.method_8320(pos));
			world.method_8501(pos, class_2246.field_10124.method_9564());
			falling.method_18800(0, FALL_SPEED, 0);
			falling.field_7192 = 0;
		}
	}

	private boolean isSupported(class_3218 world, class_2338 pos, Map<class_2338, Integer> visited, int depthLimit) {
		if (depthLimit <= 0) return false; // Terminate recursion at the depth limit
		// A position is tried again only when it is reached with more depth left than before, so
		// every path within the limit is found, and cycles stop here.
		if (visited.getOrDefault(pos, 0) >= depthLimit) return false;
		visited.put(pos, depthLimit);

		class_2248 blockBelow = world.method_8320(pos.method_10074()).method_26204();
		if (blockBelow != class_2246.field_10124 && blockBelow != class_2246.field_10102 && blockBelow != class_2246.field_10255) {
			return true;
		}

		// Only the four listed directions are followed, and only through blocks outside the three
		// excluded ones.
		for (class_2350 dir : new class_2350[]{
				class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039
		}) {
			class_2338 neighborPos = pos.method_10093(dir);
			class_2248 neighbor = world.method_8320(neighborPos).method_26204();
			if (neighbor != class_2246.field_10124 && neighbor != class_2246.field_10102 && neighbor != class_2246.field_10255) {
				if (isSupported(world, neighborPos, visited, depthLimit - 1)) {
					return true;
				}
			}
		}

		return false;
	}
}
