// Stand-in for the server's start: it loads the mod as Fabric Loader does and runs one tick.
package net.minecraft.server;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class Main {
	public static void main(String[] args) throws Exception {
		// Start the main entrypoint that fabric.mod.json names
		String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
		String main = json.replaceAll("(?s).*\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\".*", "$1");
		((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();

		// A player, a stone column standing on the ground and one floating stone
		class_3218 world = new class_3218();
		world.method_18456().add(new class_1657(new class_2338(0, 64, 0)));
		class_2680 stone = class_2246.field_10340.method_9564();
		for (int y = 0; y <= 70; y++) {
			world.method_8501(new class_2338(2, y, 0), stone);
		}
		world.method_8501(new class_2338(-2, 70, 0), stone);

		new MinecraftServer(world).tick();
		for (class_1540 falling : world.entities) {
			System.out.println("Falling block at " + falling.pos);
		}
	}
}
