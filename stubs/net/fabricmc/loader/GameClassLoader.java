// Stand-in for Fabric Loader: the class loader that weaves mixins and creates entrypoints.
package net.fabricmc.loader;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.*;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class GameClassLoader extends ClassLoader {
	private static final String[] GAME_PACKAGES = {"net.minecraft.", "net.fabricmc.api.", "net.fabricmc.fabric.", "aldara."};
	static IMixinTransformer transformer;
	private static JsonObject mod;

	public GameClassLoader(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		boolean game = false;
		for (String prefix : GAME_PACKAGES) game |= name.startsWith(prefix);
		if (!game) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) return loaded;
			if (mod == null) startMixin();
			byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
			return defineClass(name, bytes, 0, bytes.length);
		}
	}

	static byte[] bytes(String name) throws ClassNotFoundException {
		try (InputStream in = ClassLoader.getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			return in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	private static void startMixin() {
		try (InputStream in = ClassLoader.getSystemResourceAsStream("fabric.mod.json")) {
			mod = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
			System.setProperty("mixin.service", StandInMixinService.class.getName());
			MixinBootstrap.init();
			for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Mixin", e);
		}
	}

	/** Creates the entrypoints that fabric.mod.json lists under the key, such as main or client. */
	public static <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		try {
			// Reads string entries from this one file only; Fabric Loader also accepts object
			// entries and members named with ::, and gives an empty list for an unlisted key,
			// which here fails the loop.
			for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
				entrypoints.add(type.cast(Class.forName(name.getAsString(), true, getSystemClassLoader()).getDeclaredConstructor().newInstance()));
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(key, e);
		}
		return entrypoints;
	}
}
