// Example of the library: opens MMClient on HOST and prints whether the native library loaded
// and, if so, its version; then, on MMClient_dummy, checks each MOBID in and out and prints the
// mob that queryMobsByID gives for it. Run it as the README shows.
import com.dratetro.omm.MMClient;
import com.dratetro.omm.MMClientMob;
import com.dratetro.omm.MMClient_dummy;
import java.util.Vector;

public class Example {
    
    public static void main(String[] args) {
        MMClient client = new MMClient(args[0]);
        System.out.println("loaded: " + client.isLoaded());
        if (client.isLoaded())
            System.out.println("version: " + client.getVersion());
        
        MMClient_dummy dummy = new MMClient_dummy(args[0]);
        for (int i = 1; i < args.length; i++) {
            String mobID = args[i];
            System.out.println("checkin " + mobID + ": "
                    + dummy.checkin(mobID, MMClient_dummy.CATALOG_WORKSPACE));
            System.out.println("checkout " + mobID + ": "
                    + dummy.checkout(mobID, MMClient_dummy.CATALOG_WORKSPACE));
            
            Vector<MMClientMob> info = new Vector<MMClientMob>();
            dummy.queryMobsByID(mobID, info);
            for (MMClientMob mob : info)
                System.out.println("mob id=" + mob.getID() + " name=" + mob.getName()
                        + " type=" + mob.getType());
        }
    }
}
