/*
 * Runs Bukkit.main as a server over a JUnit temporary folder, typing death lines on standard input
 * and reading the printed messages back. One test writes a config.yml with messages first and
 * expects each death line to come out rewritten. The other starts once with no input and checks
 * the listed keys under Msg. It then edits one value, restarts and expects the file unchanged.
 */
package fr.tordelio.DeathMsg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class mainTest {

	@Rule
	public TemporaryFolder server = new TemporaryFolder();

	// Runs the stand-in server on the temporary folder with these typed deaths and returns the lines it prints.
	private String[] start(String deaths) throws Exception {
		// The real streams are kept so that the finally block can put them back even if main
		// throws.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(deaths.getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			Bukkit.main(new String[] { server.getRoot().getPath() });
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		// \R matches any line break, so CRLF output also splits cleanly; "a\r\nb\r\n" gives ["a",
		// "b"] because split drops trailing empty strings.
		return printed.toString().split("\\R");
	}

	@Test
	public void deathsGetTheConfiguredMessages() throws Exception {
		// The server puts the data folder at root/plugins/ plus the plugin name, so the file must
		// sit there to be read.
		File config = new File(server.newFolder("plugins", "DeathMsg"), "config.yml");
		Files.write(config.toPath(), ("Msg:\n  Zombie: ' a ete mange'\n  Wither: ' a ete fletri'\n"
				+ "  WitherSkeleton: ' a ete decoupe'\n  Falling: ' a fait une chute'\n  Void: ' a vu le vide'\n"
				+ "  Spider: ' fell to a spider'\n").getBytes());
		assertArrayEquals(new String[] { "[DeathMsg] Le plugin est en fonction", "Steve a ete mange",
				"Alex a ete decoupe", "Eve a fait une chute", "Bob a vu le vide", "Ada fell to a spider", "Sam died",
				"[DeathMsg] Le plugin est inactif" }, start("Steve was slain by Zombie\nAlex was slain by Wither Skeleton\n"
				+ "Eve fell from a high place\nBob fell out of the world\nAda was slain by Spider\nSam died\n"));
	}

	@Test
	public void firstStartWritesEveryKeyAndRestartKeepsTheFile() throws Exception {
		start("");
		File config = new File(server.getRoot(), "plugins/DeathMsg/config.yml");
		String text = new String(Files.readAllBytes(config.toPath()));
		Map<String, Map<String, Object>> written = new Yaml().load(text);
		assertTrue(written.get("Msg").keySet().containsAll(Arrays.asList("Zombie", "Spider", "Silverfish", "Slime",
				"MagmaCube", "EnderMan", "EnderDragon", "CaveSpider", "Wolf", "Wither", "Skeleton", "Blaze", "Ghast",
				"Witch", "WitherSkeleton", "ShotSkeleton", "Falling", "lava", "flame", "burn", "Explosion", "Drowned")));
		// The edit targets the text "Zombie: {}", which is how SnakeYAML dumps an empty map.
		byte[] edited = text.replace("Zombie: {}", "Zombie: ' a ete mange'").getBytes();
		Files.write(config.toPath(), edited);
		start("");
		// The comparison is byte for byte, so any rewrite of the file on the second start fails
		// it.
		assertArrayEquals(edited, Files.readAllBytes(config.toPath()));
	}
}
