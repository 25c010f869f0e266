// Stand-in for Minecraft's FallingBlockEntity: it keeps what it is given and does not move.
package net.minecraft;

public class class_1540 {
	public final class_2338 pos;
	public final class_2680 state;
	public double velocityX, velocityY, velocityZ;
	public int field_7192; // timeFalling

	private class_1540(class_2338 pos, class_2680 state) {
		this.pos = pos;
		this.state = state;
	}

	// spawnFromBlock
	public static class_1540 method_40005(class_3218 world, class_2338 pos, class_2680 state) {
		class_1540 falling = new class_1540(pos, state);
		world.entities.add(falling);
		return falling;
	}

	// setVelocity
	public void method_18800(double x, double y, double z) {
		velocityX = x;
		velocityY = y;
		velocityZ = z;
	}
}
