/*
 * Serves map tiles from a local tile database, and zooms beyond the database's deepest level by
 * cropping and enlarging a tile from that level. The deepest level is read from the end of the
 * layer type string. getTile maps the requested coordinates down through the base class, looks the
 * tile up by a string id, and stretches it only when that mapping took place.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.torlevo.torlevo.dal.MapTileDbWrapper;

import java.io.File;

public class StretchableMapLayerTileProvider extends StretchableTileProvider implements TileProvider {


	private static final int TILE_WIDTH = 256;
	private static final int TILE_HEIGHT = 256;


	MapTileDbWrapper mapTileDbWrapper;
	private int maxAvailableZoom;

	public StretchableMapLayerTileProvider(Context context, File localFilePath, String layerType){
		mapTileDbWrapper = new MapTileDbWrapper(localFilePath);
		parseMaxAvailableZoomFromLayerType(layerType);
	}

	/**
	 * Takes the number after the last underscore, so "topo_14" gives 14; a missing or non-numeric
	 * part falls back to 11.
	 */
	protected void parseMaxAvailableZoomFromLayerType(String layerType){
		try{
			String [] parts = layerType.split("_");
			this.maxAvailableZoom = Integer.parseInt(parts[parts.length-1]);
		}catch (Exception ex){
			this.maxAvailableZoom=11;
		}
	}


	@Override
	public Tile getTile(int x, int y, int zoom) {
		StretchData stretchData=null;
		// Above the stored depth, x, y and zoom are replaced by the ancestor tile that covers the
		// requested area.
		if (zoom>maxAvailableZoom){
			stretchData= getStretchData(x,y,zoom);
			if (stretchData!=null){
				x=stretchData.newX;
				y=stretchData.newY;
				zoom = stretchData.newZoom;
			}
		}

		// The id joins y, x and zoom with no separator, so y=12, x=34, zoom=5 gives "12345".
		String tileId = String.format("%s%s%s",y,x,zoom);
		try {
			byte[] tileImage = mapTileDbWrapper.getTileAsBytes(tileId);
			byte [] imageRet = tileImage;
			if (tileImage != null) {
				int w = TILE_WIDTH;
				int h = TILE_HEIGHT;
				if (stretchData!=null){
					Bitmap bitmap = BitmapFactory.decodeByteArray(tileImage, 0 , tileImage.length);
					bitmap = stretchTile(bitmap,stretchData);
					imageRet = getBytesFromBitmap(bitmap);
				}

				// Every returned tile is declared 256 by 256, whether it is the stored bytes or a
				// re-encoded stretched image; a tile missing from the database or any exception
				// yields null.
				return new Tile(w, h, imageRet);
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null ;
	}

	@Override
	protected float getMaxZoom() {
		return maxAvailableZoom;
	}

	@Override
	protected int getTileWidth() {
		return TILE_WIDTH;
	}
}
