// Stand-in for Minecraft's Box, here only the one-block box at a position.
package net.minecraft;

public record class_238(class_2338 pos) {
}
