/*
 * Annotation processor that gathers every class marked with SceneSdkDoLaunch and writes one
 * generated Java source file listing them. The first annotated class also fixes the generated
 * code's package and exposed name, found by walking up its superclass chain to a fixed base type.
 * The source text is assembled from formatted decrypted templates and written through the Filer,
 * and errors are reported through the Messager instead of being thrown.
 */
package unnamed;

import com.telmeno.core.processor.annotation.SceneSdkDoLaunch;
import com.quavafen.template.StringCipher;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class SceneSdkDoLaunchProcessor extends AbstractAnnotationProcessor {

    public SceneSdkDoLaunchProcessor(Types typeUtils, Filer filer, Elements elementUtils, Messager messager) {
        super(typeUtils, filer, elementUtils, messager);
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(SceneSdkDoLaunch.class);
        // With no annotated elements the round claims nothing and writes no file.
        if (elements.size() <= 0) {
            return false;
        }
        List<String> list = new ArrayList<>();
        String packageName = "";
        String expose = "";
        for (Element element : elements) {
            // Non-class elements are reported as compile errors and skipped, so they are neither
            // listed nor used to find the package.
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringCipher.decrypt(""), SceneSdkDoLaunch.class.getSimpleName()));
                continue;
            }
            TypeElement typeElement = (TypeElement) element;
            // Only the first class processed sets packageName and expose; later classes just join
            // the list.
            if (packageName == null || packageName.equals("")) {
                // 沿父类向上查找，直到父类为指定的基类
                TypeElement te = typeElement;
                while (te.getSuperclass() != null) {
                    // Example: for C extends B extends the named base, te moves from C to B, then
                    // B's superclass matches and the loop stops, giving B's package and the simple
                    // name B.
                    TypeElement t = (TypeElement) typeUtils.asElement(te.getSuperclass());
                    if (StringCipher.decrypt("").equals(t.getQualifiedName().toString())) {
                        break;
                    }
                    te = t;
                }
                packageName = elementUtils.getPackageOf(te).toString();
                expose = te.getSimpleName().toString();
            }
            list.add(typeElement.getQualifiedName().toString());
        }

        String annoImplClass = StringCipher.decrypt("");
        StringBuilder result = new StringBuilder();
        result.append(StringCipher.decrypt(""));
        result.append(StringCipher.decrypt(""));
        result.append(String.format(StringCipher.decrypt(""), packageName, expose));
        result.append(String.format(StringCipher.decrypt(""), annoImplClass));
        result.append(String.format(StringCipher.decrypt(""), expose));
        result.append(StringCipher.decrypt(""));
        result.append(StringCipher.decrypt(""));
        result.append(StringCipher.decrypt(""));
        result.append(StringCipher.decrypt(""));
        // The class at list index 0 gets its own template lines, while each remaining class, from
        // index 1 on, adds the repeating template below.
        result.append(String.format(StringCipher.decrypt(""), list.get(0)));
        result.append(String.format(StringCipher.decrypt(""), expose));
        result.append(String.format(StringCipher.decrypt(""), expose));
        for (int i = 1; i < list.size(); i++) {
            result.append(String.format(StringCipher.decrypt(""), list.get(i)));
            result.append(StringCipher.decrypt(""));
            result.append(StringCipher.decrypt(""));
        }
        result.append(StringCipher.decrypt(""));
        result.append(StringCipher.decrypt(""));
        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decrypt(""));
            // The file name is a decrypted prefix plus annoImplClass; any exception while creating
            // or writing it is reported as an error and the method returns false.
            JavaFileObject source = filer.createSourceFile(StringCipher.decrypt("") + annoImplClass);
            Writer writer = source.openWriter();
            writer.write(result.toString());
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decrypt(""));
            return true;
        } catch (Exception e) {
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
        }
        return false;
    }
}
