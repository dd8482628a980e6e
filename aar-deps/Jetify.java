// Build step: rewrites arouter-api's android.support references to androidx (args: in.jar out.jar).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        // The processor is built with the default Jetifier config first, then args[0] is read as
        // the input archive and args[1] as the output; with fewer than two arguments this throws
        // before transform2 runs.
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null)
                .transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false, false);
    }
}
