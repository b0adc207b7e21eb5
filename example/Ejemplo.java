// The example: the host's part, with plugins/ in the working directory.
import java.io.File;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;

public class Ejemplo {
    public static void main(String[] args) throws Exception {
        // Creating the Server also makes it the instance that Bukkit's static methods reach, so it
        // has to come first.
        var server = new Server();
        // Reads plugin.yml from the classpath, builds and enables the main class, and puts its
        // data folder at plugins/<name> under the current directory.
        server.loadPlugin(new File("."));
        var cartel = new Block(new World("world"), 10, 64, 10, Material.SIGN_POST);
        var jugador = new Player("Steve", true);
        server.join(jugador);
        // Each event is handed to every registered listener whose handler method accepts it.
        server.callEvent(new PlayerInteractEvent(jugador, Action.RIGHT_CLICK_BLOCK, cartel));
        server.callEvent(new PlayerInteractEvent(jugador, Action.LEFT_CLICK_BLOCK, cartel));
        server.callEvent(new BlockBreakEvent(jugador, new Block(cartel.getWorld(), 0, 9, 0, Material.DIAMOND_ORE)));
        // Player.getTargetBlock returns objetivo, so the delete command below acts on the sign at
        // (10, 64, 10).
        jugador.objetivo = cartel;
        Bukkit.dispatchCommand(jugador, "bp deletecmd");
    }
}
