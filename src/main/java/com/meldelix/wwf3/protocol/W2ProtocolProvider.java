package com.meldelix.wwf3.protocol;

import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.words2.inventory.ui.HindsightProtocol;
import com.meldelix.words2.inventory.ui.InventoryProtocol;
import com.meldelix.words2.move.ui.MoveProtocol;

import javax.inject.Inject;

/**
 * This class is responsible for registering the W2 protocols in the ProtocolMap.
 */
public class W2ProtocolProvider {
  @Inject
  public W2ProtocolProvider(final MoveProtocol move, final DependencyProtocol dependency) {
    // Constructing this class registers both protocols. A second instance built before
    // ProtocolMap.clear() has its names reported as duplicates.
    ProtocolMap.addProtocol(move);
    ProtocolMap.addProtocol(dependency);
  }

  /**
   * With the power-ups: the board reaches the inventory (counts, coins, using an item) and Hindsight through the map
   * too.
   */
  public W2ProtocolProvider(final MoveProtocol move, final DependencyProtocol dependency, final InventoryProtocol inventory,
                            final HindsightProtocol hindsight) {
    this(move, dependency);
    ProtocolMap.addProtocol(inventory);
    ProtocolMap.addProtocol(hindsight);
  }
}
