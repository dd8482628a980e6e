package unnamed;

import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public abstract class AbstractAnnotationProcessor {

    /** Type utilities. */
    Types typeUtils;
    /** File generator utility. */
    Filer filer;
    /** Source code elements utility. */
    Elements elementUtils;
    /** Diagnostic messages printer. */
    Messager messager;

    public AbstractAnnotationProcessor(Types typeUtils, Filer filer, Elements elementUtils,Messager messager) {
        this.typeUtils = typeUtils;
        this.filer = filer;
        this.elementUtils = elementUtils;
        this.messager = messager;
    }

    /**
     * @param roundEnv Environment for information about the current and prior round
     */
    public abstract boolean process(final Set<? extends TypeElement> annotations, RoundEnvironment roundEnv);
}
