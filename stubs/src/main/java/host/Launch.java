// Stand-in for Fabric Loader's launcher (Fabric Loader is not served here): applies the mixins that each
// fabric.mod.json lists with the real Mixin library, then starts the stand-in game in a class loader that passes
// every game and mod class through the Mixin transformer. Usage: host.Launch [GAME_DIR], commands on stdin.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.stream.Stream;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Launch {

	private static boolean mixinsReady;

	private Launch() {
	}

	public static void main(final String[] args) throws Exception {
		run(Path.of(args.length > 0 ? args[0] : ""), System.in, System.out);
	}

	/** Runs one game in a class loader of its own, so each run starts afresh; returns when in ends. */
	public static synchronized void run(final Path gameDir, final InputStream in, final PrintStream out)
			throws Exception {
		if (!mixinsReady) {
			MixinBootstrap.init();
			for (URL file : Collections.list(Launch.class.getClassLoader().getResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
					final JsonElement mixins = JsonParser.parseReader(reader).getAsJsonObject().get("mixins");
					for (JsonElement config : mixins == null ? Collections.<JsonElement>emptyList() : mixins.getAsJsonArray()) {
						Mixins.addConfiguration(config.getAsString());
					}
				}
			}
			// Not public: the loader moves Mixin to its DEFAULT phase reflectively, and no mixin applies before.
			final Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			mixinsReady = true;
		}
		final ClassLoader game = new GameClassLoader(Launch.class.getClassLoader());
		Class.forName("net.minecraft.client.Minecraft", true, game)
				.getMethod("run", Path.class, InputStream.class, PrintStream.class).invoke(null, gameDir, in, out);
	}

	/** Child first: defines each game and mod class itself, from its transformed bytes. */
	private static final class GameClassLoader extends ClassLoader {

		private static final String[] PARENT_FIRST = {"org.spongepowered.", "org.objectweb.asm.", "com.google.common.",
				"host."};

		GameClassLoader(final ClassLoader parent) {
			super(parent);
		}

		@Override
		protected Class<?> loadClass(final String name, final boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				final Class<?> loaded = findLoadedClass(name);
				if (loaded != null) {
					return loaded;
				}
				final URL file = getParent().getResource(name.replace('.', '/') + ".class");
				// The JDK's own classes come from the jrt file system.
				if (file == null || file.getProtocol().equals("jrt") || Stream.of(PARENT_FIRST).anyMatch(name::startsWith)) {
					return getParent().loadClass(name);
				}
				try (InputStream in = file.openStream()) {
					final byte[] bytes = HostMixinService.transformer.transformClassBytes(name, name, in.readAllBytes());
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		}
	}
}
