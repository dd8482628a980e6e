/*
 * Annotation processor that turns each class marked with SceneSdkDoLaunchContent into an entry in
 * one generated Java source file. process first collects the qualified names of the annotated
 * classes. From the first of them it climbs the superclass chain to find the package and simple
 * name used in the generated code. The source text is assembled in a StringBuilder from
 * StringCipher strings, some formatted with those names, and written through the Filer. The tool
 * fields are filled in init, which the processing environment calls before process.
 */
package unnamed;

import com.telmeno.core.processor.annotation.SceneSdkDoLaunchContent;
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
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class SceneSdkLaunchProcessor extends AbstractProcessor {

    private Elements elementUtils;
    private Types typeUtils;
    private Filer filer;
    private Messager messager;

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        Set<String> types = new HashSet<>();
        types.add(SceneSdkDoLaunchContent.class.getCanonicalName());
        return types;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);

        typeUtils = this.processingEnv.getTypeUtils(); // 获取类相关的工具类
        elementUtils = this.processingEnv.getElementUtils();// 获取程序中元素相关的工具类
        filer = this.processingEnv.getFiler();// 获取文件相关的工具类
        messager = this.processingEnv.getMessager(); // 错误等日志信息输出
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(SceneSdkDoLaunchContent.class);

        // Returns false with no file written when the round has no annotated elements.
        if (elements.size() <= 0) {
            return false;
        }

        String pkgName =  "";
        String parentDADoLaunchClsName = "";
        List<String> appDoLaunchClsNames = new ArrayList<>();
        for (Element e : elements) {

            // Annotated elements that are not classes are reported as errors and left out of the
            // name list.
            if (e.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringCipher.decrypt(""), SceneSdkDoLaunchContent.class.getSimpleName()));
                continue;
            }
            TypeElement te = (TypeElement) e;
            // Only the first class reaching here sets pkgName and parentDADoLaunchClsName; later
            // classes only add their qualified names.
            if (pkgName == null || pkgName.equals("")) {
                TypeElement rootE = te;
                // Walks up the superclass chain and stops when the parent's qualified name equals
                // the StringCipher string, so rootE is the class just below it; for A extends B
                // extends that class, rootE ends as B, and B's package and simple name are used.
                while (rootE.getSuperclass() != null) {
                    TypeElement parentTe = (TypeElement) typeUtils.asElement(rootE.getSuperclass());
                    if (StringCipher.decrypt("").equals(parentTe.getQualifiedName().toString())) {
                        break;
                    }
                    rootE = parentTe;
                }
                pkgName = elementUtils.getPackageOf(rootE).toString();
                parentDADoLaunchClsName = rootE.getSimpleName().toString();
            }
            appDoLaunchClsNames.add(te.getQualifiedName().toString());
        }

        String lltAppDoLaunchClsName = StringCipher.decrypt("");

        StringBuilder builder = new StringBuilder();
        builder.append(StringCipher.decrypt(""));
        builder.append(StringCipher.decrypt(""));
        builder.append(String.format(StringCipher.decrypt(""), pkgName, parentDADoLaunchClsName));
        builder.append(String.format(StringCipher.decrypt(""), lltAppDoLaunchClsName));
        builder.append(String.format(StringCipher.decrypt(""), parentDADoLaunchClsName));

        builder.append(StringCipher.decrypt(""));
        builder.append(StringCipher.decrypt(""));
        builder.append(StringCipher.decrypt(""));
        builder.append(StringCipher.decrypt(""));
        // The first collected name goes into its own template, along with the ancestor name twice;
        // names from index 1 on are added by the loop below, so with three classes the loop runs
        // for indexes 1 and 2.
        builder.append(String.format(StringCipher.decrypt(""), appDoLaunchClsNames.get(0)));
        builder.append(String.format(StringCipher.decrypt(""), parentDADoLaunchClsName));
        builder.append(String.format(StringCipher.decrypt(""), parentDADoLaunchClsName));

        for (int idx = 1; idx < appDoLaunchClsNames.size(); idx++) {
            builder.append(String.format(StringCipher.decrypt(""), appDoLaunchClsNames.get(idx)));
            builder.append(StringCipher.decrypt(""));
            builder.append(StringCipher.decrypt(""));
        }

        builder.append(StringCipher.decrypt(""));

        builder.append(StringCipher.decrypt(""));

        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decrypt(""));

            // The file name joins a StringCipher prefix with lltAppDoLaunchClsName, which was also
            // formatted into the text near the top of the builder.
            JavaFileObject jfo = filer.createSourceFile(StringCipher.decrypt("") + lltAppDoLaunchClsName);
            Writer writer = jfo.openWriter();
            writer.write(builder.toString());
            writer.flush();
            writer.close();

            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decrypt(""));
        } catch (Exception ex) {
            // Any failure while creating or writing the file is reported as an error and makes
            // process return false.
            messager.printMessage(Diagnostic.Kind.ERROR, ex.getMessage());

            return false;
        }

        return true;
    }


}
