/*
 * A transformer for radar charts that sets only the offset matrix from the view port's margins,
 * with a mirrored form when inverted.
 */
package unnamed;

public class TransformerRadar extends TransformerBase {
    public TransformerRadar(ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
    }

    @Override
    public void prepareMatrixOffset(boolean inverted) {
        this.matrixOffset.reset();
        if (!inverted) {
            // Moves the origin to the left offset and to the chart height minus the bottom offset.
            this.matrixOffset.postTranslate(viewPortHandler.offsetLeft(), viewPortHandler.getChartHeight() - viewPortHandler.offsetBottom());
        } else {
            // Example: a chart width of 500 and a right offset of 20 translate x by −480, and the
            // x scale of −1 then maps x = 0 to 480.
            this.matrixOffset.setTranslate(-(viewPortHandler.getChartWidth() - viewPortHandler.offsetRight()), viewPortHandler.getChartHeight() - viewPortHandler.offsetBottom());
            this.matrixOffset.postScale(-1.0F, 1.0F);
        }
    }
}
