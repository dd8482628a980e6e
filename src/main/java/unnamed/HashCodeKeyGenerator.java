package unnamed;

public class HashCodeKeyGenerator implements FileNameGenerator{

    @Override
    public String generate(String imageUri) {
        return String.valueOf(imageUri.hashCode());
    }
}
