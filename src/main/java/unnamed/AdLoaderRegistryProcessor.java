/*
 * Annotation processor that gathers every class marked with AutoAdLoader and writes one generated
 * Java source file registering them. A first pass checks that each annotated element is a class,
 * records its qualified name for an import, and files its simple name in a two-level map keyed by
 * the annotation's ad source and then its ad type. A second pass builds the source text in a
 * StringBuilder: fixed header text, one import per collected class, the class declaration, then
 * text for each ad source and each of its types, and a closing footer. The finished text is
 * written through the Filer.
 */
package unnamed;

import com.telmeno.core.processor.annotation.AutoAdLoader;
import com.quavafen.template.StringCipher;

import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class AdLoaderRegistryProcessor extends AbstractAnnotationProcessor {
    public AdLoaderRegistryProcessor(Types types, Filer filer, Elements elementUtils, Messager messager) {
        super(types, filer, elementUtils, messager);
    }


    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // Returning false when nothing is annotated writes no file. Later rounds that see no newly
        // annotated elements therefore do not ask the Filer for the same file again, which it
        // would reject.
        Set<? extends Element> autoElements = roundEnv.getElementsAnnotatedWith(AutoAdLoader.class);
        if (autoElements.isEmpty())
            return false;

        // The outer key is adSource, the inner key is adType, and the inner value is the loader's
        // simple name. Because these are HashMaps, sources and types appear in the generated text
        // in no fixed order.
        Map<String, Map<Integer, String>> mapAll = new HashMap<String, Map<Integer, String>>();
        Set<String> importList = new HashSet<>();

        //先将AutoAdLoader收集好
        for (Element e : autoElements) {
            // Non-class elements, such as interfaces, enums or methods, are reported as compile
            // errors and skipped rather than aborting. This lets one build report every misplaced
            // annotation.
            if (e.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringCipher.decrypt(""), AutoAdLoader.class.getSimpleName()));
                continue;
            }
            TypeElement element = (TypeElement) e;
            importList.add(element.getQualifiedName().toString());

            AutoAdLoader autoAd = e.getAnnotation(AutoAdLoader.class);
            String adSource = autoAd.adSource();
            int adType = autoAd.adType();
            String canonicalName = element.getSimpleName().toString();
            Map<Integer, String> subMap = mapAll.get(adSource);
            if (subMap == null) {
                subMap = new HashMap<>();
                mapAll.put(adSource, subMap);
            }
            // Each (adSource, adType) pair may name only one loader. If a second class also
            // claims, say, source "x" with type 1, an exception aborts processing instead of
            // silently replacing the first class.
            if (!subMap.containsKey(adType)) {
                subMap.put(adType, canonicalName);
            } else {
                throw new IllegalArgumentException(String.format(StringCipher.decrypt(""), AutoAdLoader.class.getSimpleName(), adSource, adType));
            }
        }

        //拼接text
        String CLASS_NAME = StringCipher.decrypt("");

        StringBuilder data = new StringBuilder();
        data.append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt("")).append(StringCipher.decrypt(""));

        for (String tempImport : importList) {
            data.append(String.format(StringCipher.decrypt(""), tempImport));
        }

        // The class declaration is appended after the import loop, so imports must be collected
        // and written first.
        data.append(String.format(StringCipher.decrypt(""), CLASS_NAME));
        data.append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt("")).append(StringCipher.decrypt("")).append(StringCipher.decrypt("")).append(StringCipher.decrypt(""));

        // For each ad source, text is appended once with the source name. Text is then appended
        // for each type, carrying the integer key and the loader's simple name. The appends after
        // the inner loop close out that source.
        for (Map.Entry<String, Map<Integer, String>> entry : mapAll.entrySet()) {
            // 匹配是哪个广告源定义的广告
            String adSource = entry.getKey();
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decrypt("")+ adSource);
            Map<Integer, String> map = entry.getValue();
            data.append(String.format(StringCipher.decrypt(""), adSource));
            data.append(StringCipher.decrypt(""));
            for (Map.Entry<Integer, String> subEntry : map.entrySet()) {
                //subEntry 子元素是 根据广告类型映射的loader类
                int key = subEntry.getKey();
                String value = subEntry.getValue();
                data.append(String.format(StringCipher.decrypt(""), key));

                data.append(String.format(StringCipher.decrypt(""), value));
                data.append(StringCipher.decrypt(""));
                data.append(StringCipher.decrypt(""));
            }
            data.append(StringCipher.decrypt(""));
            data.append(StringCipher.decrypt(""));
            data.append(StringCipher.decrypt(""));
        }

        data.append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt(""))
                .append(StringCipher.decrypt("")).append(StringCipher.decrypt(""));

        // Any failure while creating or writing the file becomes a compile error and makes the
        // method return false. The writer is closed only on the success path.
        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decrypt(""));
            //创建Java类
            JavaFileObject jfo = filer.createSourceFile(StringCipher.decrypt("") + CLASS_NAME);
            Writer writer = jfo.openWriter();
            writer.write(data.toString());
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decrypt(""));
        } catch (Exception e) {
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
            return false;
        }
        return true;
    }
}
