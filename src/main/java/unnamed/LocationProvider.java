package unnamed;

// The owner of a LocationRequest
public interface LocationProvider {
}
