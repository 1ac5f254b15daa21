// Build helper: rewrites support-library references in AARs to androidx (SmartRefreshLayout ships old bytecode).
// Arguments: the output folder, then the AARs; each comes out under its own name in that folder.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        // args[0] is the output folder, so the AARs start at index 1; with one argument nothing is
        // transformed.
        for (int i = 1; i < args.length; i++) {
            File in = new File(args[i]);
            // Each AAR is transformed alone and written under its own file name into the output
            // folder.
            processor.transform2(Collections.singleton(new FileMapping(in, new File(args[0], in.getName()))), true, false);
        }
    }
}
