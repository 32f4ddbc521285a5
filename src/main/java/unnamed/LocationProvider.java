package unnamed;

// LocationRequest 的所有者
public interface LocationProvider {
}
