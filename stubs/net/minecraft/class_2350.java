// Stand-in for Minecraft's Direction, with the four horizontal ones.
package net.minecraft;

public record class_2350(int x, int z) {
	public static final class_2350 field_11043 = new class_2350(0, -1); // north
	public static final class_2350 field_11035 = new class_2350(0, 1); // south
	public static final class_2350 field_11034 = new class_2350(1, 0); // east
	public static final class_2350 field_11039 = new class_2350(-1, 0); // west
}
