// Stand-in for Minecraft's ServerWorld: blocks, players and falling blocks, air where nothing was set.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_3218 {
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	private final List<class_1657> players = new ArrayList<>();
	public final List<class_1540> entities = new ArrayList<>();

	// getPlayers
	public List<class_1657> method_18456() {
		return players;
	}

	// getChunk: every chunk is loaded
	public class_1923 method_8497(int chunkX, int chunkZ) {
		return new class_1923(new class_2338(chunkX << 4, 0, chunkZ << 4));
	}

	// getBlockState
	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	// setBlockState
	public void method_8501(class_2338 pos, class_2680 state) {
		blocks.put(pos, state);
	}

	// getEntitiesByClass
	public <T> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(e -> type.isInstance(e) && e.pos.equals(box.pos())).map(type::cast).filter(predicate).toList();
	}
}
