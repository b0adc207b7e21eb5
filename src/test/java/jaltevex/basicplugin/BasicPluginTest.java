/*
 * JUnit tests that load the plugin into the local Server with a temporary folder as the working
 * directory. They then replace the Commands section with two entries, a and b, both at the sign
 * block (10, 64, 10) in world "world". Each test drives interact, break or join events, or
 * dispatched commands. It then checks the messages each sender recorded in its mensajes list and
 * whether interact events ended up cancelled.
 */
package jaltevex.basicplugin;

import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.*;

import java.io.File;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class BasicPluginTest {
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();
    /**
     * Built per test instance, so each test gets a fresh server, which Bukkit's static calls then
     * reach.
     */
    private final Server server = new Server();
    private FileConfiguration config;
    private final Block cartel = new Block(new World("world"), 10, 64, 10, Material.SIGN_POST);
    private final Player op = new Player("Steve", true), alex = new Player("Alex", false);

    @Before
    public void cargar() throws Exception {
        // Config files are written under the temporary root; the Commands section set below stays
        // in memory until the plugin saves it.
        config = server.loadPlugin(carpeta.getRoot()).getConfig();
        // SnakeYAML keeps map order, so entry a, with two commands, comes before b, which holds a
        // single command.
        config.set("Commands", new Yaml().load("{a: {x: 10, y: 64, z: 10, world: world, commands: ['msg %player% &aHi', 'kit %player%']},"
                + " b: {x: 10, y: 64, z: 10, world: world, commands: [b]}}"));
    }

    /**
     * Returns whether the listeners left the event cancelled.
     */
    private boolean clic(Player jugador, Action accion, Block bloque) throws Exception {
        PlayerInteractEvent evento = new PlayerInteractEvent(jugador, accion, bloque);
        server.callEvent(evento);
        return evento.isCancelled();
    }

    @Test
    public void startWritesConfig(){
        assertTrue(new File(carpeta.getRoot(), "plugins/BasicPlugin/config.yml").isFile());
    }

    @Test
    public void rightClickRunsFirstEntryOnly() throws Exception {
        // Only a click on the exact sign block is cancelled; one block higher, or a diamond ore at
        // the same spot, is not.
        assertTrue(clic(op, RIGHT_CLICK_BLOCK, cartel));
        assertFalse(clic(op, RIGHT_CLICK_BLOCK, new Block(cartel.getWorld(), 10, 65, 10, Material.SIGN_POST)));
        assertFalse(clic(op, RIGHT_CLICK_BLOCK, new Block(cartel.getWorld(), 10, 64, 10, Material.DIAMOND_ORE)));
        // Only entry a ran: msg delivered "&aHi" translated to Steve, and kit, which no plugin
        // declares, was logged by the console with %player% replaced by Steve.
        assertEquals("[\u00a7aHi]", op.mensajes.toString());
        assertEquals("[CONSOLE issued server command: /kit Steve]", server.getConsoleSender().mensajes.toString());
    }

    @Test
    public void leftClickStopsOpsOnly() throws Exception {
        // Alex holds the permission but is not op, and his click stays uncancelled, so the
        // left-click check depends on op status.
        alex.permisos.add("basicplugin.deletecmd");
        assertFalse(clic(alex, LEFT_CLICK_BLOCK, cartel));
        assertTrue(clic(op, LEFT_CLICK_BLOCK, cartel));
        // The first message Steve gets names the delete command.
        assertTrue(op.mensajes.get(0).contains("/bp deletecmd"));
    }

    @Test
    public void staffJoinPlaysToAllAndAnnounces() throws Exception {
        // Alex joins first so he receives what Steve's joins produce; the sound setting changes
        // between Steve's two joins.
        server.join(alex);
        server.join(op);
        config.set("Sounds.admin_join", "BAD;1;1");
        server.join(op);
        // After Steve's first join, Alex has LEVEL_UP at volume and pitch 1.0 plus one more
        // message; the bad setting adds nothing for Alex, and the console's second message ends
        // with the bad name.
        assertEquals("sound LEVEL_UP;1.0;1.0", alex.mensajes.get(0));
        assertEquals(2, alex.mensajes.size());
        assertTrue(server.getConsoleSender().mensajes.get(1).endsWith("BAD"));
    }

    @Test
    public void diamondPlaysInSurvivalOnly() throws Exception {
        // Breaking a diamond ore as a survival player plays ORB_PICKUP at pitch 2.0; the same
        // event in creative adds no message.
        BlockBreakEvent evento = new BlockBreakEvent(op, new Block(cartel.getWorld(), 0, 9, 0, Material.DIAMOND_ORE));
        server.callEvent(evento);
        assertEquals("[sound ORB_PICKUP;1.0;2.0]", op.mensajes.toString());
        op.gameMode = GameMode.CREATIVE;
        server.callEvent(evento);
        assertEquals(1, op.mensajes.size());
    }

    @Test
    public void deleteCmdRemovesEntriesForPermittedPlayersOnly() throws Exception {
        // Player.getTargetBlock returns objetivo, so Steve aims at the sign.
        op.objetivo = cartel;
        // Alex lacks the permission and the console is not a player, so neither removes anything;
        // bp with no argument sends Steve only the usage text.
        Bukkit.dispatchCommand(alex, "bp deletecmd");
        Bukkit.dispatchCommand(server.getConsoleSender(), "bp deletecmd");
        Bukkit.dispatchCommand(op, "bp");
        assertEquals("[/bp deletecmd]", op.mensajes.toString());
        Bukkit.dispatchCommand(op, "bp deletecmd");
        // Reading the file back shows that the save reached disk and that only the first match, a,
        // was removed.
        assertEquals("[b]", FileConfiguration.load(new File(carpeta.getRoot(), "plugins/BasicPlugin/config.yml"))
                .getConfigurationSection("Commands").getKeys(false).toString());
        // This run removes b, so no entry matches the sign any more and a right click on it is no
        // longer cancelled.
        Bukkit.dispatchCommand(op, "bp deletecmd");
        assertFalse(clic(op, RIGHT_CLICK_BLOCK, cartel));
    }
}
