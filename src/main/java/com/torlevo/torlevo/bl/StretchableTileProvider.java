/*
 * Lets a tile provider show zoom levels deeper than its data by reusing a tile from the deepest
 * available level. getStretchData finds the covering ancestor tile and which sub-square of it is
 * wanted, stretchTile crops that square and scales it to 256 pixels, and getBytesFromBitmap
 * encodes the result. Subclasses supply the maximum zoom and tile width.
 */
package com.torlevo.torlevo.bl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class StretchableTileProvider implements TileProvider {


    /**
     * Encodes as PNG, which is lossless, so the quality argument has no effect; any failure
     * returns null.
     */
    protected byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = null;
        try {
            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            return stream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * For zoom 13 with a maximum of 11, diff is 2 and the multiplier 4; x=4099 gives newX 1024 and
     * xIndex 3. It returns null when zoom is not above the maximum.
     */
    protected StretchData getStretchData(int x, int y, int zoom){
        int diff = (int) (zoom - getMaxZoom()) ;
        int diffMultiplier = (int) Math.pow(2,diff);
        StretchData stretchData= new StretchData();
        if (diff>0){
            stretchData.newZoom = (int) getMaxZoom();
            stretchData.xIndex  =  x % diffMultiplier;
            stretchData.yIndex  =  y % diffMultiplier;
            stretchData.newX=x/diffMultiplier;
            stretchData.newY = y/diffMultiplier;
            stretchData.diff = diff;
            return stretchData;
        }else{
            return null;
        }
    }

    protected abstract float getMaxZoom();
    protected abstract int getTileWidth();

    /**
     * With diff 2 on a 256 tile each sub-square is 64 pixels, so xIndex 3 crops from pixel 192;
     * the 64 by 64 piece is then scaled to 256 by 256.
     */
    protected Bitmap stretchTile(Bitmap bitmap, StretchData stretchData){
        if (stretchData!=null){
            int diffMultiplier = (int) Math.pow(2,stretchData.diff);
            int tileWidth = getTileWidth()/diffMultiplier;
            bitmap = Bitmap.createBitmap(bitmap, stretchData.xIndex * tileWidth, stretchData.yIndex * tileWidth, tileWidth, tileWidth);
            bitmap = BITMAP_RESIZER(bitmap,256, 256);
        }
        return bitmap;
    }


    protected class StretchData{
        int newZoom;
        int newX;
        int newY;
        int xIndex;
        int yIndex;
        int diff;
    }


    /**
     * Scales the source about the centre of the destination, so a 64 pixel source drawn centred
     * with a ratio of 4 fills all 256 pixels; the filter flag smooths the enlargement.
     */
    public Bitmap BITMAP_RESIZER(Bitmap source, int width, int height) {
        Bitmap destination = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        float ratioX = width / (float) source.getWidth();
        float ratioY = height / (float) source.getHeight();
        float middleX = width / 2.0f;
        float middleY = height / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(destination);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(source, middleX - source.getWidth() / 2, middleY - source.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        return destination;
    }


}
