{"success": true, "word": {"date": "16/12/2026", "word": "hạnh phúc", "phonetic": "/hạɲ fúk/", "wordfunction": "danh từ", "mean": "happiness", "examples": "Chúc bạn hạnh phúc.", "didyouknow": ""}}
