/*
 * Annotation processing step that gathers every class annotated with AutoComponentAdLoader, groups
 * their simple names by the annotation's ad source and then by ad type, and writes one generated
 * Java source per ad source through the Filer. Elements that are not classes get an ERROR
 * diagnostic and are skipped, while a second class for a source and type pair that is already
 * taken stops processing with IllegalArgumentException. Each file is assembled in a StringBuilder
 * from decrypted fragments. It contains a formatted line for the qualified name of every annotated
 * class from all sources, followed by one entry per type of that source. process returns true if
 * at least one file was written.
 */
package unnamed;

import com.telmeno.core.processor.annotation.AutoComponentAdLoader;
import com.quavafen.template.StringCipher;

import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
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

/**
 * 遍历@AutoComponentAdLoader注解，按广告源生成对应的加载器工厂类
 */

public class AdLoaderProcessor extends AbstractAnnotationProcessor {

    public AdLoaderProcessor(Types typeUtils, Filer filer, Elements elementUtils, Messager messager) {
        super(typeUtils, filer, elementUtils, messager);
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // Returning false when nothing carries the annotation leaves the annotations unclaimed for
        // other processors.
        final Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(AutoComponentAdLoader.class);
        if (elements.isEmpty()) {
            return false;
        }


        // Maps ad source to a map of ad type to simple class name; adapters separately holds
        // qualified names across all sources.
        Map<String, Map<Integer, String>> sourceMap = new HashMap<>();
        Set<String> adapters = new HashSet<>();
        for(Element e : elements){
            if (e.getKind() != ElementKind.CLASS){
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringCipher.decrypt(""), AutoComponentAdLoader.class.getSimpleName()));
                continue;
            }
            TypeElement typeElement = (TypeElement) e;
            // The qualified name is recorded for every annotated class, whatever its source.
            adapters.add(typeElement.getQualifiedName().toString());

            AutoComponentAdLoader annotation = e.getAnnotation(AutoComponentAdLoader.class);
            String source = annotation.adSource();
            int type = annotation.adType();
            Map<Integer, String> typeMap = sourceMap.get(source);
            if(typeMap == null){
                typeMap = new HashMap<>();
                sourceMap.put(source, typeMap);
            }
            // Example: two classes with the same source and type 1 make the second one throw here.
            // Because generation only starts after this loop, no file is written for any source.
            if(typeMap.containsKey(type)){
                throw new IllegalArgumentException(
                        String.format(StringCipher.decrypt(""),
                                AutoComponentAdLoader.class.getSimpleName(),
                                source,
                                type));
            }

            // Only the simple name is kept per type; the full names reach the generated file
            // through adapters.
            typeMap.put(type, typeElement.getSimpleName().toString());
        }

        boolean generateCode = false;
        for(Map.Entry<String, Map<Integer, String>> entry:sourceMap.entrySet()){
            String  source = entry.getKey();
            Map<Integer, String> classMap = entry.getValue();
            // The non-short-circuit |= still calls generateSource for each source after one fails,
            // and the result is true if any call succeeded.
            generateCode |= generateSource(source, classMap,adapters);
        }
        return generateCode;
    }

    /**
     * Builds the factory class name by wrapping the source between two fixed fragments, and the
     * package from the lower-cased source, so a source "Foo" gives "foo" in the package but keeps
     * "Foo" in the class name.
     */
    private boolean generateSource(String adSouce, Map<Integer, String> classMap, Set<String> adapters){

        String factoryClassName = StringCipher.decrypt("") + adSouce
                + StringCipher.decrypt("");
        StringBuilder builder = new StringBuilder();
        String packageName = StringCipher.decrypt("") +  adSouce.toLowerCase() + StringCipher.decrypt("");
       
        builder.append(StringCipher.decrypt("")).append(packageName).append(StringCipher.decrypt("")).append(StringCipher.decrypt("")).append(StringCipher.decrypt("")
            ).append(StringCipher.decrypt("")).append(StringCipher.decrypt("")).append(StringCipher.decrypt("")).append(StringCipher.decrypt("")).append(StringCipher.decrypt("")).append(StringCipher.decrypt(""));

        // Every adapter from every source is written into each source's file, not only the classes
        // of this source.
        for (String adapter : adapters) {
            builder.append(String.format(StringCipher.decrypt(""), adapter));
        }
        builder.append(String.format(StringCipher.decrypt(""), factoryClassName)).append(StringCipher.decrypt(""));
        builder.append(StringCipher.decrypt("")).append(StringCipher.decrypt("")).append(StringCipher.decrypt("")).append(StringCipher.decrypt(""));
        builder.append(StringCipher.decrypt(""));
        builder.append(StringCipher.decrypt(""))
         .append(StringCipher.decrypt(""));
        builder.append(StringCipher.decrypt("")).append(StringCipher.decrypt("")).append(StringCipher.decrypt(""));
        messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decrypt("") + adSouce);
        builder.append(String.format(StringCipher.decrypt(""), adSouce));
        builder.append(StringCipher.decrypt(""));

        // classMap is a HashMap, so the order of type entries in the generated source is not
        // specified.
        for (Map.Entry<Integer,String> entry : classMap.entrySet()) {
            int type = entry.getKey();
            String className = entry.getValue();

            builder.append(String.format(StringCipher.decrypt(""), type)).
                    append(String.format(StringCipher.decrypt(""), className)).append(StringCipher.decrypt(""))
                    .append(StringCipher.decrypt(""));
        }
        builder.append(StringCipher.decrypt(""))
            .append(StringCipher.decrypt(""))
            .append(StringCipher.decrypt(""))
            .append(StringCipher.decrypt(""))
            .append(StringCipher.decrypt(""))
            .append(StringCipher.decrypt("")).append(StringCipher.decrypt(""));
        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decrypt("") + factoryClassName + StringCipher.decrypt(""));
            // The full name passed to the Filer is the package and the class name joined by a
            // decrypted fragment.
            JavaFileObject sourceFile = filer.createSourceFile(packageName + StringCipher.decrypt("") + factoryClassName);
            Writer writer = sourceFile.openWriter();
            writer.write(builder.toString());
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decrypt("") + factoryClassName + StringCipher.decrypt(""));

        } catch (Exception e) {
            // Any exception, including the Filer's refusal to create a file already created in an
            // earlier round, becomes an ERROR diagnostic and a false result.
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
            return false;
        }
        return true;
    }
}
