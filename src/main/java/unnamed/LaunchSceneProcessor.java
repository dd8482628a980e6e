/*
 * An annotation processor that generates one Java source file listing the classes marked with
 * SceneSdkDoLaunch2. init caches the processing environment's utilities. process collects the
 * annotated classes, derives a package and simple class name from the first one's superclass
 * chain, builds source text from format templates and writes it through the Filer. Non-class
 * elements are reported as compile errors and skipped, and returning true claims the annotation
 * for that round.
 */
package unnamed;

import com.telmeno.core.processor.annotation.SceneSdkDoLaunch2;
import com.quavafen.template.StringCipher;

import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.PackageElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class LaunchSceneProcessor extends AbstractProcessor {

    /**
     * Set in init, which the processing framework calls before process.
     */
    private Messager messager;
    private Types typeUtils;
    private Filer filer;
    private Elements elementUtils;

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        Set<String> annotations = new HashSet<>();
        annotations.add(SceneSdkDoLaunch2.class.getCanonicalName());
        return annotations;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        // Accepts any source level the running compiler supports.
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

        //收集信息阶段
        Set<? extends Element> splashActivities = roundEnv.getElementsAnnotatedWith(SceneSdkDoLaunch2.class);
        // Rounds with no annotated elements return false without writing anything, and this
        // includes later rounds after the file is generated.
        if (splashActivities.size() <= 0) {
            return false;
        }
        List<String> nameList = new ArrayList<>();
        // An empty package name marks that the naming class is not resolved yet, so only the first
        // class element resolves it.
        String packageName = "";
        String className = "";
        for(Element element : splashActivities){
            if(element.getKind() != ElementKind.CLASS){
                messager.printMessage(
                        Diagnostic.Kind.ERROR,
                        String.format(StringCipher.decrypt(""), SceneSdkDoLaunch2.class.getSimpleName()));
                continue;
            }
            TypeElement typeElement = (TypeElement) element;
            if(packageName == null || packageName.equals("")){
                //获取包名和类名
                TypeElement tempElement = typeElement;
                // Walks up the superclass chain and stops at the class whose direct superclass has
                // the fixed qualified name, so that ancestor supplies the package and simple name
                // instead of the annotated class. Example: for A extends B extends that base, the
                // loop ends with B.
                while(tempElement.getSuperclass() != null){
                    TypeElement thisElement = (TypeElement)typeUtils.asElement(tempElement.getSuperclass());
                    if(StringCipher.decrypt("").equals(thisElement.getQualifiedName().toString())){
                        break;
                    }
                    tempElement = thisElement;
                }
                PackageElement packageElement = elementUtils.getPackageOf(tempElement);
                packageName = packageElement.toString();
                className = tempElement.getSimpleName().toString();
            }
            // Each class element's qualified name is kept in encounter order; the first one is
            // emitted separately below.
            nameList.add(typeElement.getQualifiedName().toString());
        }

        String outClassName = StringCipher.decrypt("");
        StringBuilder builder = new StringBuilder();
        builder.append(StringCipher.decrypt("")).append(StringCipher.decrypt("")).append(String.format(StringCipher.decrypt(""),packageName, className)).append(String.format(StringCipher.decrypt(""),outClassName ))
                .append(String.format(StringCipher.decrypt(""),className ))
                .append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt(""));


        // The first name is formatted together with className twice; each later name gets one
        // template plus two fixed fragments.
        builder.append(String.format(StringCipher.decrypt(""),nameList.get(0)));
        builder.append(String.format(StringCipher.decrypt(""),className));
        builder.append(String.format(StringCipher.decrypt(""),className));
        for(int i = 1;i<nameList.size(); i++){
            builder.append(String.format(StringCipher.decrypt(""),nameList.get(i)));
            builder.append(StringCipher.decrypt(""));
            builder.append(StringCipher.decrypt(""));

        }
        builder.append(StringCipher.decrypt(""));
        builder.append(StringCipher.decrypt(""));

        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decrypt(""));
            // The file name is a fixed prefix plus outClassName, so a second create with the same
            // name in one compilation makes the Filer throw, and that lands in the catch.
            JavaFileObject sourceFile = filer.createSourceFile(StringCipher.decrypt("")  + outClassName);
            Writer writer = sourceFile.openWriter();
            writer.write(builder.toString());
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decrypt(""));
            return true;
        } catch (Exception e) {
            // Failures are reported as compile errors, and the method then returns false.
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
        }
        return false;
    }

}
