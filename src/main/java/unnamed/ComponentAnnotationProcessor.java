/*
 * Annotation processor entry point that claims three annotation types. In every round it runs the
 * SceneSdkDoLaunch, loader-registry and loader sub-processors in that order. Each sub-processor
 * receives the type, element, filer and messager tools saved by init, so init must run before
 * process.
 */
package unnamed;

import com.telmeno.core.processor.annotation.AutoAdLoader;
import com.telmeno.core.processor.annotation.AutoComponentAdLoader;
import com.telmeno.core.processor.annotation.SceneSdkDoLaunch;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public class ComponentAnnotationProcessor extends AbstractProcessor {

    private Types typeUtils;
    private Elements elementUtils;
    private Filer filer;
    private Messager messager;

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // Canonical names are what the compiler matches against the annotations found in sources.
        Set<String> types = new HashSet<>();
        types.add(SceneSdkDoLaunch.class.getCanonicalName());
        types.add(AutoAdLoader.class.getCanonicalName());
        types.add(AutoComponentAdLoader.class.getCanonicalName());
        return types;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        typeUtils = processingEnv.getTypeUtils();
        elementUtils = processingEnv.getElementUtils();
        filer = processingEnv.getFiler();
        messager = processingEnv.getMessager();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // Fresh sub-processor instances are built each round, so none of them keeps state from a
        // previous round.
        SceneSdkDoLaunchProcessor sceneSdkDoLaunchProcessor = new SceneSdkDoLaunchProcessor(typeUtils, filer, elementUtils, messager);
        sceneSdkDoLaunchProcessor.process(annotations, roundEnv);
        AdLoaderRegistryProcessor adLoaderRegistryProcessor = new AdLoaderRegistryProcessor(typeUtils, filer, elementUtils, messager);
        adLoaderRegistryProcessor.process(annotations, roundEnv);
        AdLoaderProcessor adLoaderProcessor = new AdLoaderProcessor(typeUtils, filer, elementUtils, messager);
        adLoaderProcessor.process(annotations, roundEnv);
        // Returning true claims the listed annotations, so the compiler does not offer them to
        // later processors.
        return true;
    }
}
